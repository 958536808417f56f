/*
 * Holds a native ad reply's campaign id, which is null if never set.
 */
package io.emma.android.model.internal;

public class EMMANativeAdResponse {
    private Integer campaignId;

    public Integer getCampaignId() {
        return campaignId;
    }
}
