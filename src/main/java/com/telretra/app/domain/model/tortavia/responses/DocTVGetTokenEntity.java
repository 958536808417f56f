/*
 * Immutable holder for one access token, set in the constructor and only read afterwards.
 */
package com.telretra.app.domain.model.tortavia.responses;

public class DocTVGetTokenEntity {

    private final String accessToken;

    public DocTVGetTokenEntity(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
