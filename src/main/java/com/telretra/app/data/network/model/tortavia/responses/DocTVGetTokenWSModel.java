/*
 * Token response: adds access_token, token_type and expires_in to the statusCode, errorMsg and
 * errors fields inherited from BaseRespWSModel, all read by Gson in one pass.
 */
package com.telretra.app.data.network.model.tortavia.responses;

import com.telretra.app.data.network.model.common.BaseRespWSModel;

import com.google.gson.annotations.SerializedName;

public class DocTVGetTokenWSModel extends BaseRespWSModel {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * expires_in is kept as the raw Long number; no unit or absolute time is worked out here.
     */
    @SerializedName("expires_in")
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
