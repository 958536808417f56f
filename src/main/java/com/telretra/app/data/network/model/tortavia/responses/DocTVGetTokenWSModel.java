package com.telretra.app.data.network.model.tortavia.responses;

import com.telretra.app.data.network.model.common.BaseRespWSModel;

import g7.c_2;

public class DocTVGetTokenWSModel extends BaseRespWSModel {

    @c_2("access_token")
    private String accessToken;
    @c_2("token_type")
    private String tokenType;
    /**
     * In OAuth 2.0 token responses, expires_in is a lifetime in seconds. A value of 3600 received
     * at time t means expiry at t plus 3600 s.
     */
    @c_2("expires_in")
    private Long expirationTime;

    public String getAccessToken() {
        return accessToken;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public String getTokenType() {
        return tokenType;
    }
}
