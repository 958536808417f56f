/*
 * Gson request body with only email and instance, the login request without a password. Both
 * values are set once in the constructor and only read afterwards.
 */
package com.telretra.app.data.network.model.alleria.request;

import com.google.gson.annotations.SerializedName;

public class CPLoginShortReqWSModel {
    @SerializedName("email")
    private String email;

    @SerializedName("instance")
    private String instance;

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
