package com.telretra.app.data.network.model.alleria.response.subcription;

import g7.c_2;

/**
 * getExternalManagement returns a boxed Boolean that may be null. Unboxing it directly in a
 * condition throws NullPointerException.
 */
public class CPLoginSubConfigItemKeysWSModel {
    @c_2("externalmangement")
    private Boolean externalManagement;
    @c_2("clientid")
    private String clientid;
    @c_2("secret")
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
