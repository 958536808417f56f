/*
 * Callbacks for an in-app campaign being shown, hidden or closed.
 */
package io.emma.android.interfaces;

import io.emma.android.model.EMMACampaign;

public interface EMMAInAppMessageInterface {
    void onShown(EMMACampaign campaign);

    void onHide(EMMACampaign campaign);

    void onClose(EMMACampaign campaign);
}
