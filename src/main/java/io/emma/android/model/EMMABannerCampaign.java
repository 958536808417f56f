/*
 * Holds a banner campaign's image URL, display time in seconds, and flags for showing on top and
 * on web views. All are set once in the constructor and read through getters, and the campaign
 * type is always BANNER.
 */
package io.emma.android.model;

public class EMMABannerCampaign extends EMMACampaign {
    private final String imageURL;
    private final int bannerTime;
    private final boolean showOnTop, showOnWebview;

    public EMMABannerCampaign(String imageURL, int bannerTime, boolean showOnTop, boolean showOnWebview) {
        super(Type.BANNER);
        this.imageURL = imageURL;
        this.bannerTime = bannerTime;
        this.showOnTop = showOnTop;
        this.showOnWebview = showOnWebview;
    }

    public String getImageURL() {
        return imageURL;
    }

    /**
     * Seconds the banner stays; 0 or less keeps it until closed.
     */
    public int getBannerTime() {
        return bannerTime;
    }

    public boolean showOnTop() {
        return showOnTop;
    }

    public boolean showOnWebview() {
        return showOnWebview;
    }
}
