/*
 * Groups a login response: the user record, the token string and the subscription, which holds the
 * enabled services and their per-service configuration.
 */
package com.telretra.app.domain.model.alleria.response;

public class CPLoginEntity {

    private CPLoginUserEntity user;
    private String token;
    private CPLoginSubEntity subscription;

    public CPLoginEntity(CPLoginUserEntity user, String token, CPLoginSubEntity subscription) {
        this.user = user;
        this.token = token;
        this.subscription = subscription;
    }

    public CPLoginSubEntity getSubscription() { return subscription; }
    public String getToken() { return token; }
    public CPLoginUserEntity getUser() { return user; }

}
