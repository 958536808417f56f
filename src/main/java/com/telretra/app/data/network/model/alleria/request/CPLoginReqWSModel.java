package com.telretra.app.data.network.model.alleria.request;

import g7.c_2;

public class CPLoginReqWSModel {
    @c_2("email")
    private String email;

    @c_2("password")
    private String password;

    @c_2("instance")
    private String instance;

    /**
     * Argument order is email, instance, password; all are Strings, so a swapped call still
     * compiles.
     */
    public CPLoginReqWSModel(String email, String instance, String password) {
        this.email = email;
        this.instance = instance;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getInstance() {
        return instance;
    }

    public String getPassword() {
        return password;
    }
}
