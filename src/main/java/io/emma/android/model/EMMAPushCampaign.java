package io.emma.android.model;

import androidx.annotation.Nullable;

/**
 * Each EMMAPushCampaign object represents one push message campaign.
 */
public class EMMAPushCampaign extends EMMACampaign {

    private String message, tag;
    /**
     * Transient, so Java serialization does not write it and it comes back null after a round
     * trip.
     */
    private transient EMMAPushActionButton openedFromAction;

    public EMMAPushCampaign(final Integer campaignId) {
        // The type is always PUSH; the id is stored through the base class setter and may be null.
        super(EMMACampaign.Type.PUSH);
        this.setCampaignID(campaignId);
    }

    /**
     * Returns the push campaign's message.
     *
     * @return String with the push message.
     */
    @SuppressWarnings("WeakerAccess")
    public String getMessage() {
        return message;
    }

    /**
     * Returns the action button of a push notification that opened the app with the current EMMAPushCampaign, or null if none was set.
     *
     * @return {@link EMMAPushActionButton} object representing the action button of the push that opened the app with this campaign.
     */
    @Nullable
    @SuppressWarnings("unused")
    public EMMAPushActionButton getOpenedFromAction() {
        return openedFromAction;
    }

    /**
     * Returns the push campaign's tag.
     *
     * @return String with the push tag.
     */
    public String getTag() {
        return tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null is accepted and clears the action.
     */
    public void setOpenedFromAction(EMMAPushActionButton openedFromAction) {
        this.openedFromAction = openedFromAction;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
