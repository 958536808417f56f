package io.emma.android.model;

/**
 * A native ad campaign, shown by the app's own in-app plugin.
 */
public class EMMANativeAd extends EMMACampaign {
    public EMMANativeAd() {
        super(Type.NATIVEAD);
    }
}
