/*
 * Subscription part of the login response: services is a list of strings and configuration holds
 * the per-service settings object, and Gson leaves either null when its key is missing.
 */
package com.telretra.app.data.network.model.alleria.response.subcription;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CPLoginSubWSModel {
    @SerializedName("services")
    private List<String> services;
    @SerializedName("configuration")
    private CPLoginSubConfigWSModel configuration;

    public CPLoginSubConfigWSModel getConfiguration() {
        return configuration;
    }

    public List<String> getServices() {
        return services;
    }
}
