package io.emma.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Each EMMACoupon object represents one coupon.
 */
@SuppressWarnings("FieldCanBeLocal")
public class EMMACoupon extends EMMACampaign {

    /**
     * couponId doubles as the campaign id through getCampaignID, so the two always agree.
     */
    @SerializedName("ID")
    private int couponId;
    /**
     * The misspelled name is part of the public getter and setter, so renaming it changes the API.
     */
    @SerializedName("CURRENT_REDEEMS")
    private int currentRedemms;
    @SerializedName("MAX_REDEEM")
    private int maxRedeem;
    /**
     * The dates and strings stay null until set; the int fields default to 0.
     */
    @SerializedName("END")
    private Date dateEnd;
    @SerializedName("BEGIN")
    private Date dateBegin;
    @SerializedName("TITLE")
    private String title;
    @SerializedName("DESCRIPTION")
    private String description;
    @SerializedName("IMAGE_URL")
    private String imageUrl;

    @SerializedName("OFFER_CODE")
    private String offerCode;

    public EMMACoupon() {
        // The campaign type is fixed here and no setter in this class changes it.
        super(Type.COUPON);
    }

    @Override
    public Integer getCampaignID() {
        // Autoboxes the int, so this never returns null and gives 0 when no id was set.
        return couponId;
    }

    /**
     * Returns the coupon's id.
     *
     * @return the coupon's id.
     */
    public int getCouponId() {
        return couponId;
    }

    public int getCurrentRedemms() {
        return currentRedemms;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    /**
     * Returns the date when the coupon ends.
     *
     * @return The {@link Date} object
     */
    public Date getDateEnd() {
        return dateEnd;
    }

    /**
     * Returns the coupon's description.
     *
     * @return the coupon's description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the image URL of the coupon.
     *
     * @return The image's URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the maximum redeems allowed for this coupon.
     *
     * @return The int value representing the max total of redeems for this coupon
     */
    public int getMaxRedeem() {
        return maxRedeem;
    }

    /**
     * Returns the offer code associated with this coupon.
     *
     * @return The coupon's offer code.
     */
    public String getOfferCode() {
        return offerCode;
    }

    /**
     * Returns the coupon's title.
     *
     * @return The coupon's title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Also changes the value returned by getCampaignID.
     */
    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCurrentRedemms(int currentRedemms) {
        this.currentRedemms = currentRedemms;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxRedeem(int maxRedeem) {
        this.maxRedeem = maxRedeem;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
