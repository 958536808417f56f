package com.telretra.app.data.network.model.alleria.response;

import com.telretra.app.data.network.model.alleria.response.subcription.CPLoginSubWSModel;

import g7.c_2;

/**
 * The token and the nested user and subscription can each be null. Check each level before
 * chaining getters.
 */
public class CPLoginWSModel {
    @c_2("token")
    private String token;
    @c_2("user")
    private CPLoginUserWSModel user;
    @c_2("subscription")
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
