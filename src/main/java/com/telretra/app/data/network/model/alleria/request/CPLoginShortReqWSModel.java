package com.telretra.app.data.network.model.alleria.request;

import g7.c_2;

public class CPLoginShortReqWSModel {
    @c_2("email")
    private String email;

    @c_2("instance")
    private String instance;

    /**
     * Same as the full login request without password; argument order is email then instance.
     */
    public CPLoginShortReqWSModel(String email, String instance) {
        this.email = email;
        this.instance = instance;
    }

    public String getEmail() {
        return email;
    }

    public String getInstance() {
        return instance;
    }
}
