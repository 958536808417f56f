package com.telretra.app.data.network.model.alleria.request;

import g7.c_2;

public class CPRegisterCodeReqWSModel {
    @c_2("email")
    private String email;

    @c_2("instance")
    private String instance;

    @c_2("code")
    private String code;

    /**
     * Code comes first, then email and instance; all three are Strings, so a misordered call still
     * compiles.
     */
    public CPRegisterCodeReqWSModel(String code, String email, String instance) {
        this.code = code;
        this.email = email;
        this.instance = instance;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getInstance() {
        return instance;
    }
}
