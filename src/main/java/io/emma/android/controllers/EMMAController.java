/*
 * Creates one of each module controller, each given this instance, plus the operation queue, and
 * exposes them through getters so the controllers reach each other here. The current activity is
 * static and held weakly, so every instance shares it and it does not keep a destroyed activity
 * alive. showCampaign posts to the main looper and chooses the display by campaign type.
 * onObtainedDeviceId releases queued operations once the device has its id.
 */
package io.emma.android.controllers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.emma.android.messaging.EMMABannerView;
import io.emma.android.model.EMMAAdBallCampaign;
import io.emma.android.model.EMMABannerCampaign;
import io.emma.android.model.EMMABannerParams;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAStartViewCampaign;
import io.emma.android.model.internal.EMMADevice;
import io.emma.android.net.EMMAOperationQueue;
import io.emma.android.utils.EMMALog;

import java.lang.ref.WeakReference;

/**
 * Builds the module's controllers for a context and joins them. What must outlive one instance
 * (stored values, the operation queue's objects, the current activity) is kept in the stores and
 * in static state, so an instance made for a single push or token is cheap and sees the same data.
 */
public class EMMAController {
    /**
     * get returns null once the activity is collected or after it is cleared with null.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private final Context applicationContext;
    private final EMMADataController dataController;
    private final EMMADeviceController deviceController;
    private final EMMAWebServiceController webServiceController;
    private final EMMAUserController userController;
    private final EMMAAttributionController attributionController;
    private final EMMAAppController appController;
    private final EMMAPermissionsController permissionsController;
    private final EMMACampaignController campaignController;
    private final EMMAEventController eventController;
    private final EMMAPushController pushController;
    private final EMMAInstallReferrerController referrerController;
    private final EMMAOperationQueue operationQueue;

    public EMMAController(Context context) {
        // Keeps the application context, so an instance held long does not pin an activity.
        applicationContext = context.getApplicationContext();
        // Fields are assigned in this order, so while one of these constructors runs, the getters
        // for controllers further down still return null.
        dataController = new EMMADataController(this);
        deviceController = new EMMADeviceController(this);
        webServiceController = new EMMAWebServiceController(this);
        userController = new EMMAUserController(this);
        attributionController = new EMMAAttributionController(this);
        appController = new EMMAAppController(this);
        permissionsController = new EMMAPermissionsController(this);
        campaignController = new EMMACampaignController(this);
        eventController = new EMMAEventController(this);
        pushController = new EMMAPushController(this);
        referrerController = new EMMAInstallReferrerController(this);
        operationQueue = new EMMAOperationQueue(this);
    }

    /**
     * Static so it can be called without an instance, e.g. by the activity tracker; passing null
     * clears it.
     */
    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public EMMADataController getDataController() {
        return dataController;
    }

    public EMMADeviceController getDeviceController() {
        return deviceController;
    }

    /**
     * Delegates to the device controller on every call; no device is cached here.
     */
    public EMMADevice getDevice() {
        return deviceController.getCurrentDevice();
    }

    public EMMAWebServiceController getWebServiceController() {
        return webServiceController;
    }

    public EMMAUserController getUserController() {
        return userController;
    }

    public EMMAAttributionController getAttributionController() {
        return attributionController;
    }

    public EMMAAppController getAppController() {
        return appController;
    }

    public EMMAPermissionsController getPermissionsController() {
        return permissionsController;
    }

    public EMMACampaignController getCampaignController() {
        return campaignController;
    }

    public EMMAEventController getEventController() {
        return eventController;
    }

    public EMMAPushController getPushController() {
        return pushController;
    }

    public EMMAInstallReferrerController getReferrerController() {
        return referrerController;
    }

    public EMMAOperationQueue getOperationQueue() {
        return operationQueue;
    }

    /**
     * The device id is known: the device takes it and what was queued before it goes out.
     */
    public void onObtainedDeviceId() {
        // The device is updated before the flush, so the queued operations are sent after the
        // device has taken the id.
        deviceController.onDeviceInfoUpdated();
        operationQueue.flushOperationsCache();
    }

    /**
     * Tells the current activity which push opened the app.
     */
    public void checkDelegateMethods() {
        pushController.getNotificationInfo();
    }

    /**
     * Shows a campaign over the current activity, on the main thread.
     */
    public void showCampaign(final EMMACampaign campaign) {
        // Posts to a new main-looper Handler on every call, so the display runs on the UI thread
        // whatever thread calls this. The current activity is read when the task runs, not when it
        // is posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getCurrentActivity();
                // Start views and ad balls are handed on even with no activity. Banners and other
                // campaigns need one; e.g. a banner with no current activity falls through to the
                // log line.
                if (campaign instanceof EMMAStartViewCampaign) {
                    campaignController.getWebViewController().showStartView((EMMAStartViewCampaign) campaign);
                } else if (campaign instanceof EMMAAdBallCampaign) {
                    campaignController.getAdBallController().show((EMMAAdBallCampaign) campaign);
                } else if (campaign instanceof EMMABannerCampaign && activity != null) {
                    // Each banner gets default parameters from an empty builder.
                    new EMMABannerView(activity, EMMAController.this, (EMMABannerCampaign) campaign, new EMMABannerParams.Builder().build()).show();
                } else if (activity != null) {
                    campaignController.getWebViewController().showStandardWebView(campaign);
                } else {
                    EMMALog.d("No activity to show campaign " + campaign.getCampaignID());
                }
            }
        });
    }
}
