/*
 * Holds the otac string of a response, read through its getter.
 */
package com.telretra.app.domain.model.tortavia.responses;

public class DocTVGetOtacEntity {

    private final String otac;

    public DocTVGetOtacEntity(String otac) {
        this.otac = otac;
    }

    public String getOtac() {
        return otac;
    }
}
