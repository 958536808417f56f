/*
 * Request body that adds a password key to the inherited email key, so Gson writes both fields
 * into one JSON object.
 */
package com.telretra.app.data.network.model.telretra.request;

import com.google.gson.annotations.SerializedName;

public class TelretraEmailPassReqWSModel extends TelretraEmailReqWSModel {
    @SerializedName("password")
    private String password;

    public TelretraEmailPassReqWSModel(String email, String password) {
        super(email);
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
