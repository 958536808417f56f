/*
 * Carries the two parts of a login response, the subscription data and the user profile, both set
 * once in the constructor and exposed through getters.
 */
package com.telretra.app.domain.model.telretra.response;

import com.telretra.app.domain.model.telretra.response.subcription.TelretraLoginSubEntity;

public class TelretraLoginEntity {

    private final TelretraLoginSubEntity subscription;
    private final TelretraLoginUserEntity user;

    public TelretraLoginEntity(TelretraLoginSubEntity subscription, TelretraLoginUserEntity user) {
        this.subscription = subscription;
        this.user = user;
    }

    /**
     * This is the value that SubscriptionInfo.initSubscriptionInfo consumes.
     */
    public TelretraLoginSubEntity getSubscription() {
        return subscription;
    }

    public TelretraLoginUserEntity getUser() {
        return user;
    }
}
