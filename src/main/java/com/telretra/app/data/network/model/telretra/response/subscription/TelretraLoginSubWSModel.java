package com.telretra.app.data.network.model.telretra.response.subscription;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TelretraLoginSubWSModel {
    @SerializedName("services")
    private List<String> services;

    /**
     * Values are deserialized as JsonElement, keyed by string. The field is null when "configuration" is
     * absent.
     */
    @SerializedName("configuration")
    private Map<String, JsonElement> configuration;

    public Map<String, JsonElement> getConfiguration() {
        return configuration;
    }

    public List<String> getServices() {
        return services;
    }
}
