/*
 * Base for plugins that render a native ad inside an activity: subclasses supply an id plus show
 * and dismiss behaviour, while the static helpers forward listener callbacks and tracking to
 * CommunicationActivity.
 */
package io.emma.android.plugins;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.emma.android.activities.CommunicationActivity;
import io.emma.android.enums.CommunicationTypes;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMANativeAd;

public abstract class EMMAInAppPlugin {
    public abstract String getId();

    public abstract void show(Activity activity, EMMANativeAd nativeAd);
    public abstract void dismiss();

    public static void invokeCloseListener(@NonNull EMMACampaign campaign) {
        CommunicationActivity.invokeCloseListener(campaign);
    }

    public static void invokeShownListeners(@NonNull EMMACampaign campaign) {
        CommunicationActivity.invokeShownListeners(campaign);
    }

    public static void invokeHideListeners(@NonNull EMMACampaign campaign) {
        CommunicationActivity.invokeHideListeners(campaign);
    }

    /**
     * Impressions and clicks are both reported under the native-ad communication id, with the
     * campaign id passed as its decimal string form; a null campaign throws before anything is
     * sent.
     */
    public static void sendImpression(EMMACampaign campaign) {
        CommunicationActivity.sendImpression(CommunicationTypes.NATIVE_AD.getCommunicationId(), String.valueOf(campaign.getCampaignID()));
    }

    public static void sendInAppClick(EMMACampaign campaign) {
        CommunicationActivity.sendClick(CommunicationTypes.NATIVE_AD.getCommunicationId(), String.valueOf(campaign.getCampaignID()));
    }
}
