/*
 * Serializable subscription item that pairs the inherited availability flag with a URL; both
 * values are fixed when the item is constructed.
 */
package com.telretra.app.domain.model.subscription.subscriptionitem;

import java.io.Serializable;

public class SubscriptionUrlItem extends BaseSubscriptionItem implements Serializable {

    private final String url;

    public SubscriptionUrlItem(boolean isAvailable, String url) {
        super(isAvailable);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
