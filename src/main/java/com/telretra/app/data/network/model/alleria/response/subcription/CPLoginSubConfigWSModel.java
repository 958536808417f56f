package com.telretra.app.data.network.model.alleria.response.subcription;

import com.google.gson.annotations.SerializedName;

/**
 * Tortavia and Norrorex map to the keys model; Deporte, Consejos, Ecommerce and Fisioterapia map to
 * the URL model. The annotation values differ from the field names, so look up a service by its
 * annotation value.
 */
public class CPLoginSubConfigWSModel {
    @SerializedName("Tortavia")
    private CPLoginSubConfigItemKeysWSModel tortavia;
    @SerializedName("Deporte")
    private CPLoginSubConfigItemUrlWSModel sport;
    @SerializedName("Consejos")
    private CPLoginSubConfigItemUrlWSModel wellnessTips;
    @SerializedName("Ecommerce")
    private CPLoginSubConfigItemUrlWSModel eCommerce;
    @SerializedName("Norrorex")
    private CPLoginSubConfigItemKeysWSModel norrorex;
    @SerializedName("Fisioterapia")
    private CPLoginSubConfigItemUrlWSModel physiotherapy;

    public CPLoginSubConfigItemKeysWSModel getTortavia() {
        return tortavia;
    }

    public CPLoginSubConfigItemKeysWSModel getNorrorex() {
        return norrorex;
    }

    public CPLoginSubConfigItemUrlWSModel getPhysiotherapy() {
        return physiotherapy;
    }

    public CPLoginSubConfigItemUrlWSModel getSport() {
        return sport;
    }

    public CPLoginSubConfigItemUrlWSModel getWellnessTips() {
        return wellnessTips;
    }

    public CPLoginSubConfigItemUrlWSModel geteCommerce() {
        return eCommerce;
    }
}
