/*
 * Top-level login response: Gson reads token as a string and builds CPLoginUserWSModel and
 * CPLoginSubWSModel from the nested user and subscription objects. Each part is null when its key
 * is absent, so check it before reading further.
 */
package com.telretra.app.data.network.model.alleria.response;

import com.telretra.app.data.network.model.alleria.response.subcription.CPLoginSubWSModel;

import com.google.gson.annotations.SerializedName;

public class CPLoginWSModel {
    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private CPLoginUserWSModel user;
    @SerializedName("subscription")
    private CPLoginSubWSModel subscription;

    public CPLoginSubWSModel getSubscription() {
        return subscription;
    }

    public String getToken() {
        return token;
    }

    public CPLoginUserWSModel getUser() {
        return user;
    }
}
