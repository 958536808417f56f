/*
 * Abstract serializable base for subscription items that holds a single availability flag, fixed
 * when the item is constructed.
 */
package com.telretra.app.domain.model.subscription.subscriptionitem;

import java.io.Serializable;

public abstract class BaseSubscriptionItem implements Serializable {

    private final boolean isAvailable;

    public BaseSubscriptionItem(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
