package com.telretra.app.data.network.model.tortavia.responses;

import g7.c_2;

/**
 * With no constructor or setter here, getOtac() returns null until otac is filled.
 */
public class DocTVGetOtacWSModel {

    @c_2("otac")
    private String otac;

    public String getOtac() {
        return otac;
    }
}
