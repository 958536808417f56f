/*
 * Converts the service names listed in a login response into TypeCPService constants, keeping only
 * those that are recognised, and stores them alongside the per-service configuration.
 */
package com.telretra.app.domain.model.alleria.response;

import com.telretra.app.domain.model.alleria.TypeCPService;

import java.util.ArrayList;
import java.util.List;

public class CPLoginSubEntity {


    private final CPLoginSubConfigEntity configuration;
    private List<TypeCPService> services;

    public CPLoginSubEntity(List<String> services, CPLoginSubConfigEntity configuration) {
        initTypeServicesList(services);
        this.configuration = configuration;
    }

    /**
     * Keeps input order and duplicates: ["Deporte", "Foo", "Deporte"] gives [SPORT, SPORT], with
     * "Foo" dropped as NONE; a null list throws NullPointerException at size().
     */
    private void initTypeServicesList(List<String> services) {

        this.services = new ArrayList<>();

        for (int i = 0; i < services.size(); i++) {
            TypeCPService temp = TypeCPService.getTypeValue(services.get(i));
            if (temp!= TypeCPService.NONE) this.services.add(temp);
        }

    }

    public CPLoginSubConfigEntity getConfiguration() { return configuration; }
    /**
     * Returns the internal list itself, so a caller that adds or removes items changes this
     * entity.
     */
    public List<TypeCPService> getServices() { return services; }

}
