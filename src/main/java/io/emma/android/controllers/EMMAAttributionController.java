/*
 * Picks, among the stored attribution campaigns, the newest one still inside its window and
 * attaches its JSON to an outgoing object. Nothing is attached when no campaign qualifies.
 */
package io.emma.android.controllers;

import io.emma.android.model.AttributionCampaign;
import io.emma.android.model.internal.EMMATransmitObject;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Adds to an event the most recent deep-link campaign whose attribution window (hours) is still
 * open.
 */
public class EMMAAttributionController extends EMMABaseController {

    public EMMAAttributionController(EMMAController mainController) {
        super(mainController);
    }

    public void addAttributionCampaignIfNeeded(EMMATransmitObject transmitObject) {
        AttributionCampaign latest = null;
        long now = new Date().getTime();
        for (AttributionCampaign campaign : getMainController().getDataController().getAttributionCampaigns().values()) {
            Date date = campaign.getDate();
            // Campaigns with no date are skipped, and so are those whose date plus window in hours
            // is before now. E.g. a campaign dated 10:00 with a 2-hour window still counts at
            // exactly 12:00, because the comparison is strict.
            if (date == null || date.getTime() + TimeUnit.HOURS.toMillis(campaign.getAttributionWindow()) < now) continue;
            // Because after is strict, a tie on date keeps the campaign seen first.
            if (latest == null || date.after(latest.getDate())) latest = campaign;
        }
        if (latest != null) transmitObject.setAttribution(latest.toJson());
    }
}
