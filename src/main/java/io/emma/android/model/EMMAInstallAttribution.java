package io.emma.android.model;

/**
 * The install attribution the server reported: its status and the campaign the install came from.
 */
public class EMMAInstallAttribution {
    private String status;
    private EMMAInstallAttributionCampaign campaign;

    public String getStatus() {
        return status;
    }

    public EMMAInstallAttributionCampaign getCampaign() {
        return campaign;
    }
}
