/*
 * Gson request body pairing a code with the email and instance it belongs to. The constructor
 * takes the code first, then email and instance, unlike the field order, so the three Strings must
 * be passed in that order.
 */
package com.telretra.app.data.network.model.alleria.request;

import com.google.gson.annotations.SerializedName;

public class CPRegisterCodeReqWSModel {
    @SerializedName("email")
    private String email;

    @SerializedName("instance")
    private String instance;

    @SerializedName("code")
    private String code;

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
