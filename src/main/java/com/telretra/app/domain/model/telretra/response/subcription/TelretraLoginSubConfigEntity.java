/*
 * Wraps the list of configured subscription items from a login response.
 */
package com.telretra.app.domain.model.telretra.response.subcription;

import com.telretra.app.domain.model.subscription.SubscriptionDataItem;

import java.util.List;

public record TelretraLoginSubConfigEntity(List<SubscriptionDataItem> configItems) {
}
