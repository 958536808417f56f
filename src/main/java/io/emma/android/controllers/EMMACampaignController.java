/*
 * Turns the server's in-app answers into campaign objects and hands them to the ad-ball
 * controller, to the main controller's display for banners, or to the web-view controller.
 * Impressions, clicks and listener calls are forwarded to CommunicationActivity, with the campaign
 * id as a string. A static map shared by all instances tracks pending in-app requests by id. An
 * answer is shown only if its request id was registered and not yet answered.
 */
package io.emma.android.controllers;

import io.emma.android.activities.CommunicationActivity;
import io.emma.android.model.EMMAAdBallCampaign;
import io.emma.android.model.EMMABannerCampaign;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAResponse;
import io.emma.android.model.EMMAStartViewCampaign;
import io.emma.android.model.internal.EMMAInAppResponse;
import io.emma.android.utils.EMMALog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-app messages: turns the server's in-app answers into campaigns and shows them, and reports
 * their impressions, clicks and listener events.
 */
public class EMMACampaignController extends EMMABaseController {
    /**
     * Static, so a request registered through one controller instance is matched by an answer
     * handled in another. Keys are request ids, and the concurrent map allows registration and
     * removal from different threads.
     */
    private static final Map<String, String> requestedInAppMessages = new ConcurrentHashMap<>();
    private final EMMAWebViewController webViewController;
    private final EMMAAdBallController adBallController;

    public EMMACampaignController(EMMAController mainController) {
        super(mainController);
        webViewController = new EMMAWebViewController(mainController);
        adBallController = new EMMAAdBallController(mainController);
    }

    public EMMAWebViewController getWebViewController() {
        return webViewController;
    }

    public EMMAAdBallController getAdBallController() {
        return adBallController;
    }

    /**
     * Returns the live map itself, so changes through it affect every instance.
     */
    public Map<String, String> getRequestedInAppMessages() {
        return requestedInAppMessages;
    }

    public void sendImpression(int communicationId, EMMACampaign campaign) {
        // The campaign id is passed as a string, e.g. id 42 becomes "42".
        CommunicationActivity.sendImpression(communicationId, String.valueOf(campaign.getCampaignID()));
    }

    public void sendClick(int communicationId, EMMACampaign campaign) {
        CommunicationActivity.sendClick(communicationId, String.valueOf(campaign.getCampaignID()));
    }

    public void invokeShownInAppMessage(EMMACampaign campaign) {
        CommunicationActivity.invokeShownListeners(campaign);
    }

    public void invokeHideInAppMessage(EMMACampaign campaign) {
        CommunicationActivity.invokeHideListeners(campaign);
    }

    public void invokeCloseInAppMessage(EMMACampaign campaign) {
        CommunicationActivity.invokeCloseListener(campaign);
    }

    /**
     * Shows the in-app message that answers a request of this queue; answers to unknown or
     * already answered requests are dropped.
     */
    public void treatInAppResponse(EMMAResponse response, String requestId) {
        // remove both checks and consumes the request, so a duplicate answer for the same id finds
        // nothing and is dropped. A null id is rejected first because ConcurrentHashMap does not
        // accept null keys.
        if (requestId == null || requestedInAppMessages.remove(requestId) == null) {
            EMMALog.d("In-app response for an unknown request: " + requestId);
            return;
        }
        EMMAInAppResponse inApp = response.inAppResponse;
        // An answer with no in-app content or no type shows nothing, but its request has already
        // been consumed.
        if (inApp == null || inApp.type == null) return;
        EMMACampaign campaign;
        // Only these three type strings build a campaign; any other type is logged and dropped.
        switch (inApp.type) {
            case "startview":
                campaign = new EMMAStartViewCampaign(inApp.clickMode);
                break;
            case "adball":
                campaign = new EMMAAdBallCampaign(inApp.imageUrl, inApp.horizontal, inApp.vertical, inApp.clickMode);
                break;
            case "banner":
                campaign = new EMMABannerCampaign(inApp.imageUrl, inApp.bannerTime, inApp.showOnTop, inApp.showOnWebview);
                break;
            default:
                EMMALog.d("In-app message of type " + inApp.type + " is not shown by the module");
                return;
        }
        // These common fields are set after the type-specific constructor, for every campaign type
        // alike.
        campaign.setCampaignID(inApp.id);
        campaign.setCampaignUrl(inApp.url);
        campaign.setCanClose(inApp.canClose);
        campaign.setTimes(inApp.times);
        // Banners go through showCampaign, which runs on the main thread. Start views are the only
        // remaining type and go to the web-view controller.
        if (campaign instanceof EMMAAdBallCampaign) {
            adBallController.treatAdBallResponse((EMMAAdBallCampaign) campaign);
        } else if (campaign instanceof EMMABannerCampaign) {
            getMainController().showCampaign(campaign);
        } else {
            webViewController.treatWebViewResponse(campaign);
        }
    }
}
