package io.emma.android.interfaces;

import io.emma.android.model.EMMAPushCampaign;

/**
 * Implemented by an activity that wants to know which push opened the app.
 */
public interface EMMANotificationInterface {
    void onPushOpen(EMMAPushCampaign pushCampaign);
}
