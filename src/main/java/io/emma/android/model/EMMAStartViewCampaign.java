/*
 * A start-view campaign whose click mode falls back to EMMAClickMode's default when null is given.
 */
package io.emma.android.model;

public class EMMAStartViewCampaign extends EMMACampaign {
    private final EMMAClickMode clickMode;

    public EMMAStartViewCampaign(EMMAClickMode clickMode) {
        super(Type.STARTVIEW);
        this.clickMode = clickMode != null ? clickMode : EMMAClickMode.getDefault();
    }

    public EMMAClickMode getClickMode() {
        return clickMode;
    }
}
