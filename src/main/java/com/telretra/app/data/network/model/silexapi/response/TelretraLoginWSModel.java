/*
 * Gson model of the login response body, with the user object and the subscription object. Each
 * field is null when its key is missing from the JSON.
 */
package com.telretra.app.data.network.model.silexapi.response;

import com.telretra.app.data.network.model.telretra.response.subscription.TelretraLoginSubWSModel;

import com.google.gson.annotations.SerializedName;

public class TelretraLoginWSModel {
    @SerializedName("user")
    private TelretraLoginUserWSModel user;

    @SerializedName("subscription")
    private TelretraLoginSubWSModel subscription;

    public TelretraLoginSubWSModel getSubscription() {
        return subscription;
    }

    public TelretraLoginUserWSModel getUser() {
        return user;
    }
}
