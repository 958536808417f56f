/*
 * Gson model of a per-service configuration entry carrying a client id, a secret and an
 * external-management flag.
 */
package com.telretra.app.data.network.model.telretra.response.subscription;

import com.google.gson.annotations.SerializedName;

public class TelretraLoginSubConfigItemKeysWSModel {
    @SerializedName("clientid")
    private String clientId;
    @SerializedName("secret")
    private String secret;
    /**
     * The JSON key is spelled externalmangement, and the field is read only from that key.
     */
    @SerializedName("externalmangement")
    private Boolean externalManagement;

    public String getClientId() {
        return clientId;
    }

    public Boolean getExternalManagement() {
        return externalManagement;
    }

    public String getSecret() {
        return secret;
    }
}
