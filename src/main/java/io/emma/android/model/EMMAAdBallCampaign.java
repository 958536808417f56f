/*
 * An ad-ball campaign whose image, screen position and click mode are fixed at construction. It
 * also has a per-campaign show limit, counted in the shared "kEMMAFilesName" preferences.
 */
package io.emma.android.model;

import android.content.Context;

public class EMMAAdBallCampaign extends EMMACampaign {
    private final String imageURL;
    private final int horizontalLocation, verticalLocation;
    private final EMMAClickMode clickMode;

    public EMMAAdBallCampaign(String imageURL, int horizontalLocation, int verticalLocation, EMMAClickMode clickMode) {
        super(Type.ADBALL);
        this.imageURL = imageURL;
        this.horizontalLocation = horizontalLocation;
        this.verticalLocation = verticalLocation;
        this.clickMode = clickMode;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getHorizontalLocation() {
        return horizontalLocation;
    }

    public int getVerticalLocation() {
        return verticalLocation;
    }

    public EMMAClickMode getClickMode() {
        return clickMode;
    }

    /**
     * True while the ad ball may still be shown; with count set, this showing is counted.
     */
    public boolean checkTimes(Context context, boolean count) {
        if (getTimes() == 0) return true;
        // The counter is kept per campaign id; campaign 12, for example, uses key eMMa_adball_12,
        // and a null id gives eMMa_adball_null.
        String key = "eMMa_adball_" + getCampaignID();
        android.content.SharedPreferences preferences = context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
        int shown = preferences.getInt(key, 0);
        // With times set to 3, the counted checks at 0, 1 and 2 pass and store 3, after which
        // every check returns false.
        if (shown >= getTimes()) return false;
        if (count) preferences.edit().putInt(key, shown + 1).apply();
        return true;
    }
}
