package com.telretra.app.data.network.model.norrorex.common;

import g7.c_2;

public class BaseNorroRexWSModel {

    /**
     * This holds a single message field; unlike BaseRespWSModel it has no status code.
     */
    @c_2("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
