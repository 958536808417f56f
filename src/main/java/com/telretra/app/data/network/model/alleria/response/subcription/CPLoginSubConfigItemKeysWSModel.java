/*
 * Holds a flag and two strings from a subscription configuration entry, read by Gson from JSON.
 */
package com.telretra.app.data.network.model.alleria.response.subcription;

import com.google.gson.annotations.SerializedName;

public class CPLoginSubConfigItemKeysWSModel {
    /**
     * Gson matches the key exactly as written in the annotation, externalmangement, so the JSON
     * must use that spelling or the Boolean stays null.
     */
    @SerializedName("externalmangement")
    private Boolean externalManagement;
    @SerializedName("clientid")
    private String clientid;
    @SerializedName("secret")
    private String secret;

    public String getClientid() {
        return clientid;
    }

    public Boolean getExternalManagement() {
        return externalManagement;
    }

    public String getSecret() {
        return secret;
    }
}
