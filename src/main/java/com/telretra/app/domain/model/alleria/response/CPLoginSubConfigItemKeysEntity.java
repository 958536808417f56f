/*
 * Holds one login configuration item's keys: an external-management flag, a client id and a
 * secret. The constructor sets each once, and its getter returns it unchanged.
 */
package com.telretra.app.domain.model.alleria.response;

public class CPLoginSubConfigItemKeysEntity {

    private final Boolean externalManagement;
    private final String clientId;
    private final String secret;

    public CPLoginSubConfigItemKeysEntity(Boolean externalManagement, String clientId, String secret) {
        this.externalManagement = externalManagement;
        this.clientId = clientId;
        this.secret = secret;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Returns a boxed Boolean that is null if the constructor got null, so check it before
     * unboxing.
     */
    public Boolean getExternalManagement() {
        return externalManagement;
    }

    public String getSecret() {
        return secret;
    }
}
