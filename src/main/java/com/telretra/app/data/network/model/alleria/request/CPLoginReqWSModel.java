/*
 * Gson request body for a login with email, password and instance. The constructor order is email,
 * instance, password, unlike the field order, so callers must pass the password last.
 */
package com.telretra.app.data.network.model.alleria.request;

import com.google.gson.annotations.SerializedName;

public class CPLoginReqWSModel {
    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("instance")
    private String instance;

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
