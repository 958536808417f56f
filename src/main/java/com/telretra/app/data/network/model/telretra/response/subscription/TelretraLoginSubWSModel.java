package com.telretra.app.data.network.model.telretra.response.subscription;

import f7.l_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TelretraLoginSubWSModel {
    @SerializedName("services")
    private List<String> services;

    /**
     * Values are deserialized as l_2, keyed by string. The field is null when "configuration" is
     * absent.
     */
    @SerializedName("configuration")
    private Map<String, l_2> configuration;

    public Map<String, l_2> getConfiguration() {
        return configuration;
    }

    public List<String> getServices() {
        return services;
    }
}
