package com.telretra.app.data.network.model.alleria.response.subcription;

import g7.c_2;

/**
 * Tortavia and Norrorex map to the keys model; Deporte, Consejos, Ecommerce and Fisioterapia map to
 * the URL model. The annotation values differ from the field names, so look up a service by its
 * annotation value.
 */
public class CPLoginSubConfigWSModel {
    @c_2("Tortavia")
    private CPLoginSubConfigItemKeysWSModel tortavia;
    @c_2("Deporte")
    private CPLoginSubConfigItemUrlWSModel sport;
    @c_2("Consejos")
    private CPLoginSubConfigItemUrlWSModel wellnessTips;
    @c_2("Ecommerce")
    private CPLoginSubConfigItemUrlWSModel eCommerce;
    @c_2("Norrorex")
    private CPLoginSubConfigItemKeysWSModel norrorex;
    @c_2("Fisioterapia")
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
