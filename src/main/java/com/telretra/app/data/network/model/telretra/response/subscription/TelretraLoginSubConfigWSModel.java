/*
 * Gson model of a subscription's configuration, with one field per service key. A service missing
 * from the JSON leaves its field null, and its getter then returns null.
 */
package com.telretra.app.data.network.model.telretra.response.subscription;

import com.google.gson.annotations.SerializedName;

/**
 * Per-service settings keyed by server service names. Tortavia, TortaviaPlus and Norrorex carry
 * client keys. The other four carry a URL and a webview flag.
 */
public class TelretraLoginSubConfigWSModel {
    /**
     * The three key-based entries share one model, so each exposes a client id, a secret and an
     * external-management flag.
     */
    @SerializedName("Tortavia")
    private TelretraLoginSubConfigItemKeysWSModel tortavia;
    @SerializedName("TortaviaPlus")
    private TelretraLoginSubConfigItemKeysWSModel tortaviaPlus;
    @SerializedName("Norrorex")
    private TelretraLoginSubConfigItemKeysWSModel norrorex;
    /**
     * These four JSON keys differ from their field names: Fisioterapia fills physiotherapy,
     * Deporte fills sport, Consejos fills wellnessTips and Ecommerce fills eCommerce. Renaming a
     * field keeps its key.
     */
    @SerializedName("Fisioterapia")
    private TelretraLoginSubConfigItemUrlWSModel physiotherapy;
    @SerializedName("Deporte")
    private TelretraLoginSubConfigItemUrlWSModel sport;
    @SerializedName("Consejos")
    private TelretraLoginSubConfigItemUrlWSModel wellnessTips;
    @SerializedName("Ecommerce")
    private TelretraLoginSubConfigItemUrlWSModel eCommerce;

    public TelretraLoginSubConfigItemKeysWSModel getTortavia() {
        return tortavia;
    }

    public TelretraLoginSubConfigItemKeysWSModel getTortaviaPlus() {
        return tortaviaPlus;
    }

    public TelretraLoginSubConfigItemKeysWSModel getNorrorex() {
        return norrorex;
    }

    public TelretraLoginSubConfigItemUrlWSModel getPhysiotherapy() {
        return physiotherapy;
    }

    public TelretraLoginSubConfigItemUrlWSModel getSport() {
        return sport;
    }

    public TelretraLoginSubConfigItemUrlWSModel getWellnessTips() {
        return wellnessTips;
    }

    public TelretraLoginSubConfigItemUrlWSModel geteCommerce() {
        return eCommerce;
    }
}
