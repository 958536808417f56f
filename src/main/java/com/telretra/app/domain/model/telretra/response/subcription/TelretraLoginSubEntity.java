/*
 * Builds a subscription from the configuration items and the raw service names. Each name is
 * converted to a service type, and names that resolve to NONE are dropped.
 */
package com.telretra.app.domain.model.telretra.response.subcription;

import com.telretra.app.domain.model.telretra.TypeTelretraService;

import java.util.ArrayList;
import java.util.List;

public class TelretraLoginSubEntity {

    private final TelretraLoginSubConfigEntity configuration;
    private List<TypeTelretraService> services;

    public TelretraLoginSubEntity(TelretraLoginSubConfigEntity entityConfiguration, List<String> typeServices) {

        // A null name list throws on size(); an empty one gives an empty services list, which
        // initSubscriptionInfo treats as nothing to load.
        initTypeServicesList(typeServices);

        this.configuration = entityConfiguration;
    }

    private void initTypeServicesList(List<String> typeServices) {

        services = new ArrayList<>();

        for (int i = 0; i < typeServices.size(); i++) {

            TypeTelretraService type = TypeTelretraService.getTypeValue(typeServices.get(i));

            // Because of this filter, services can be shorter than typeServices, so its positions
            // do not line up with the input names.
            if (type != TypeTelretraService.NONE) services.add(type);
        }
    }

    public TelretraLoginSubConfigEntity getConfiguration() {
        return configuration;
    }

    public List<TypeTelretraService> getServices() {
        return services;
    }
}
