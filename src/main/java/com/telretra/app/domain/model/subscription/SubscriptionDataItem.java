/*
 * Pairs a service's name and type with its subscription item, and orders items by the index order
 * currently stored on their type, so sorting a list follows each type's rank.
 */
package com.telretra.app.domain.model.subscription;

import com.telretra.app.domain.model.telretra.TypeTelretraService;
import com.telretra.app.domain.model.subscription.subscriptionitem.BaseSubscriptionItem;

import java.io.Serializable;

public record SubscriptionDataItem(String name, TypeTelretraService typeTelretraService,
                                   BaseSubscriptionItem subscriptionItem)
        implements Comparable<SubscriptionDataItem>, Serializable {

    /**
     * The rank is read from the shared type constant at compare time, so any later setIndexOrder
     * call changes how existing items sort.
     */
    @Override
    public int compareTo(SubscriptionDataItem o) {
        return Integer.compare(this.typeTelretraService().getIndexOrder(), o.typeTelretraService().
                getIndexOrder());
    }
}
