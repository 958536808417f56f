/*
 * Immutable value that adds a client id and a secret to the availability flag, which the
 * constructor passes up to BaseSubscriptionItem; both strings are stored exactly as given, null
 * included.
 */
package com.telretra.app.domain.model.subscription.subscriptionitem;

import java.io.Serializable;

/**
 * Subscription entry that carries the service's client id and secret.
 */
public class SubscriptionKeyItem extends BaseSubscriptionItem implements Serializable {

    private final String clientId;
    private final String secret;

    public SubscriptionKeyItem(boolean isAvailable, String clientId, String secret) {
        super(isAvailable);
        this.clientId = clientId;
        this.secret = secret;
    }

    public String getClientId() { return clientId; }
    public String getSecret() { return secret; }
}
