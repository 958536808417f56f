/*
 * Builds event requests from tokens and attaches the current user and device. It marks a request
 * as a rule when its token is in the screen-event list or the caller asks for it, adds any
 * attribution campaign, and hands it to the main controller's operation queue. The screen-event
 * list is filled by parseScreenEvents. The start-session event is queued at most once per
 * controller instance.
 */
package io.emma.android.controllers;

import androidx.annotation.NonNull;

import io.emma.android.model.EMMAEventRequest;
import io.emma.android.model.internal.EMMADashboardEvent;
import io.emma.android.model.internal.EMMAInternalEventRequest;
import io.emma.android.model.internal.EMMAStartSessionEvent;
import io.emma.android.utils.EMMALog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class EMMAEventController extends EMMABaseController {

    private List<EMMADashboardEvent> screenEvents;

    /**
     * Set to true by the first start-session send and never reset here. The atomic compare-and-set
     * ensures that only one of several concurrent callers queues the event.
     */
    private AtomicBoolean isSessionStarted = new AtomicBoolean(false);

    public void trackEvent(@NonNull EMMAEventRequest eventBuilder) {
        // A request without a token is logged and dropped; nothing is queued.
        if (eventBuilder.getToken() == null) {
            EMMALog.e("Token cannot be null");
            return;
        }

        EMMAInternalEventRequest eventRequest = new EMMAInternalEventRequest(
                getMainController().getUserController().getUser(),
                getMainController().getDevice(), eventBuilder);

        if (isScreenEvent(eventBuilder.getToken())) {
            eventRequest.setRule(true);
        }
        // The campaign is attached before queueing, so the queued request already carries it.
        getMainController().getAttributionController().addAttributionCampaignIfNeeded(eventRequest);
        getMainController().getOperationQueue().addObjectToQueue(eventRequest);
    }

    public void trackEvent(String token, Map<String, Object> attributes, boolean rule) {
        EMMAInternalEventRequest eventRequest = new EMMAInternalEventRequest(
                getMainController().getUserController().getUser(),
                getMainController().getDevice(),
                token, rule);
        if (attributes != null) {
            eventRequest.setAttributes(attributes);
        }

        // In this overload a caller-supplied rule flag also forces the rule, while the builder
        // overload decides from the token alone.
        if (isScreenEvent(token) || rule) {
            eventRequest.setRule(true);
        }
        getMainController().getAttributionController().addAttributionCampaignIfNeeded(eventRequest);
        getMainController().getOperationQueue().addObjectToQueue(eventRequest);
    }

    public EMMAEventController(EMMAController mainController) {
        super(mainController);
    }

    private boolean isScreenEvent(String token) {
        // Before parseScreenEvents has ever run, every token counts as a screen event; after it
        // has run with no matching entries, no token does.
        if (screenEvents == null)
            return true;

        // Membership is tested with a new EMMADashboardEvent built from the token, so the result
        // depends on how that class defines equality.
        EMMADashboardEvent model = new EMMADashboardEvent(token);
        return screenEvents.contains(model);
    }

    public void parseScreenEvents(List<EMMADashboardEvent> responseEvents) {
        if (screenEvents == null) {
            screenEvents = new ArrayList<>();
        }

        // The previous list is replaced, not merged, and it keeps only events that are both active
        // and screen events.
        screenEvents.clear();
        for (EMMADashboardEvent event : responseEvents) {
            if (event.isActive() && event.isScreenEvent()) {
                screenEvents.add(event);
            }
        }
    }

    public void sendStartSessionEventIfNeeded() {
        if (isSessionStarted.compareAndSet(false, true)) {
            EMMAStartSessionEvent startSessionEvent = new EMMAStartSessionEvent(
                    getMainController().getUserController().getUser(),
                    getMainController().getDevice());
            getMainController().getAttributionController().addAttributionCampaignIfNeeded(startSessionEvent);
            getMainController().getOperationQueue().addObjectToQueue(startSessionEvent);
        }
    }
}
