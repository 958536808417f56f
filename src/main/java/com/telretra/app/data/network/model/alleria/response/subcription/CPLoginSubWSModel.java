package com.telretra.app.data.network.model.alleria.response.subcription;

import g7.c_2;

import java.util.List;

public class CPLoginSubWSModel {
    /**
     * services may be null or empty, and nothing here removes duplicates.
     */
    @c_2("services")
    private List<String> services;
    @c_2("configuration")
    private CPLoginSubConfigWSModel configuration;

    public CPLoginSubConfigWSModel getConfiguration() {
        return configuration;
    }

    public List<String> getServices() {
        return services;
    }
}
