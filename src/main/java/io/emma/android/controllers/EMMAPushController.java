/*
 * Handles push notifications for the SDK. It picks FCM or HMS as the provider, fetches a device
 * token asynchronously, saves it and reports it to the server through a user update. It turns a
 * stored pending notification into a campaign that is either opened as rich push or handed to the
 * current activity. Methods share state through a static current notification id, a static weak
 * token listener, and stored keys read and written through the data controller: "EMMAPushPending",
 * "EMMANotification", "EMMAPushOpenFromAction" and "kEMMAPushOpenInterfacePending". The listener
 * only receives a token if getPushToken ran before the token arrives.
 */
package io.emma.android.controllers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.annotation.RequiresApi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.emma.android.enums.EMMAPushType;
import io.emma.android.interfaces.EMMANotificationInterface;
import io.emma.android.interfaces.EMMAPermissionInterface;
import io.emma.android.interfaces.EMMAPushTokenInterface;
import io.emma.android.model.EMMAPushActionButton;
import io.emma.android.model.EMMAPushCampaign;
import io.emma.android.model.EMMAPushOptions;
import io.emma.android.model.internal.EMMANotification;
import io.emma.android.utils.EMMALog;
import io.emma.android.utils.EMMAUrlUtils;
import io.emma.android.utils.EMMAUtils;
import io.emma.android.utils.ManifestInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Instances reach the data, user, campaign and web service controllers through the main controller
 * passed to the base class, while the static members can be used without any instance.
 */
public class EMMAPushController extends EMMABaseController {

    /**
     * getPushType and startPushSystem both check that this class exists before choosing or
     * starting FCM.
     */
    private static final String FCM_CLASS_NAME = "com.google.firebase.messaging.FirebaseMessagingService";
    /**
     * Loaded by name, so when the class is absent the ClassNotFoundException is caught in
     * startFirebasePush and no token is requested.
     */
    private static final String FCM_EMMA_CLASS_NAME = "io.emma.android.push.EMMAFcmMessagingService";
    private static final String HMS_CLASS_NAME = "com.huawei.hms.push.HmsMessaging";
    /**
     * isFirebaseMessaging20orLater looks up this class reflectively to probe for
     * getInstance().getToken().
     */
    private static final String FCM_INSTALLATION_ID = "com.google.firebase.messaging.FirebaseMessaging";

    //Store instance of currentNotificationId
    private static String currentNotificationId;
    /**
     * Static, so one listener is shared by every controller instance; it is held weakly so it does
     * not outlive the activity that set it.
     */
    private static WeakReference<EMMAPushTokenInterface> pushTokenInterface;

    public EMMAPushController(EMMAController mainController) {
        super(mainController);
    }

    /**
     * Clears session cookies first and sets the new ones only inside the completion callback, so
     * the removal cannot wipe them afterwards. It then sets emma_udid, sets push_id only for a
     * non-empty pushId, and flushes so the cookies are persisted.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void cookieInjection(final String url, final String uuid, final String pushId) {
        android.webkit.CookieManager.getInstance().removeSessionCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean aBoolean) {
                CookieManager.getInstance().setCookie(url, "emma_udid=" + uuid);
                if (!pushId.equals("")) {
                    CookieManager.getInstance().setCookie(url, "push_id=" + pushId);
                }
                android.webkit.CookieManager.getInstance().flush();

                EMMALog.d("EMMA cookie sync: " + aBoolean + " - " + uuid + " - " + pushId);
            }
        });
    }

    /**
     * Returns whatever setCurrentNotificationId or markPushAsSeen stored last, and null until one
     * of them runs; the value is static and shared by every instance.
     */
    public static String getCurrentNotificationId() {
        return currentNotificationId;
    }

    @Nullable
    private EMMAPushCampaign getCurrentPushCampaign() {
        EMMADataController dataController = getMainController().getDataController();
        EMMANotification notification = dataController.getNotificationData();
        int from = dataController.getIntValueFromKey("EMMAPushOpenFromAction", -1);
        if (notification == null || notification.getId() == null || notification.getId().isEmpty() || Integer.parseInt(notification.getId()) <= 0) {
            return null;
        }
        EMMAPushCampaign campaign = new EMMAPushCampaign(Integer.parseInt(notification.getId()));
        campaign.setMessage(notification.getMessage());
        campaign.setTag(notification.getProductId());
        // A null result, such as when no action was recorded, keeps the notification's own URL and
        // leaves openedFromAction null.
        EMMAPushActionButton actionButton = notification.getActionButtonAtIndex(from);
        String campaignUrl = notification.getUrl();
        if (actionButton != null) {
            campaignUrl = actionButton.getAction();
        }
        // An empty URL leaves the campaign URL unset, so checkForRichPushUrl opens nothing for it.
        if (campaignUrl != null && !campaignUrl.isEmpty()) {
            campaign.setCampaignUrl(campaignUrl);
        }
        campaign.setParams(notification.getParams());
        campaign.setOpenedFromAction(actionButton);
        return campaign;
    }

    // Used to check if the SDK user is using firebase-messaging 20.3.0 or higher.
    private boolean isFirebaseMessaging20orLater() {
        try {
            Class<?> clazz = Class.forName(FCM_INSTALLATION_ID);
            Method m = clazz.getMethod("getInstance");
            Object obj = m.invoke(null);
            Method instanceMethod = obj.getClass().getMethod("getToken");

            if (instanceMethod != null) {
                return true;
            }
        } catch (Throwable e) {
            EMMALog.v("Using firebase-messaging < 20.3.0", e);
        }

        return false;
    }

    /**
     * Sets the same cookies as cookieInjection, but directly, without clearing session cookies or
     * flushing.
     */
    private void legacyCookieInjection(String url, String uuid, String pushId) {
        android.webkit.CookieManager.getInstance().setCookie(url, "emma_udid=" + uuid);
        if (!pushId.equals("")) {
            android.webkit.CookieManager.getInstance().setCookie(url, "push_id=" + pushId);
        }
        EMMALog.d("EMMA cookie manager sync: " + uuid + " pushId: " + pushId);
    }

    /**
     * Static, so a notification handler can call it without a controller. It records the id as
     * current before reporting it as viewed.
     */
    public static void markPushAsSeen(Context context, String pushId, @Nullable String pushActionId) {
        EMMAPushController.setCurrentNotificationId(pushId);
        EMMAPushController.setPushViewed(context, pushId, pushActionId);
    }

    /**
     * A non-web URL is handed to the link controller and no web view opens. A web address is shown
     * in a closable rich push web view.
     */
    private void openRichPush(EMMAPushCampaign richPushUrl) {
        EMMALog.d("Rich push url " + richPushUrl.getCampaignUrl());
        if (this.richPushUrlWithSchemeNotWebView(richPushUrl.getCampaignUrl())) {
            return;
        }
        richPushUrl.setCanClose(true);
        getMainController().getCampaignController().getWebViewController().showRichPushWebView(richPushUrl);
    }

    /**
     * Removes the stored notification and its action index, after which getCurrentPushCampaign
     * returns null. apply() writes in the background.
     */
    private void resetPush() {
        SharedPreferences.Editor editor = getMainController().getDataController().getSharedPreferences().edit();
        editor.remove("EMMANotification");
        editor.remove("EMMAPushOpenFromAction");
        editor.apply();
    }

    /**
     * Returns true when the URL was handled outside the web view: it runs through a new link
     * controller built on the application context, and any open web view is closed.
     */
    private boolean richPushUrlWithSchemeNotWebView(String url) {
        if (!EMMAUrlUtils.isWebAddress(url)) {
            EMMALinkController linkController = new EMMALinkController(getMainController().getApplicationContext());
            linkController.execute(url);
            getMainController().getCampaignController().getWebViewController().closeWebView();
            return true;
        }

        return false;
    }

    public static void setCurrentNotificationId(String notificationId) {
        EMMAPushController.currentNotificationId = notificationId;
    }

    /**
     * Builds its own EMMAController from the context because it is static. The payload holds the
     * push id, the internal user id when one loads, and the action id only when non-empty. It is
     * serialized into the "json" parameter alongside the API credentials and the SETVIEWED
     * operation.
     */
    private static void setPushViewed(Context context, String pushId, @Nullable String pushActionId) {
        try {
            EMMAController emmaController = new EMMAController(context);

            EMMADataController dataController = emmaController.getDataController();
            Map<String, Object> baseParams = emmaController.getWebServiceController().getBaseRequestMap();
            baseParams.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.PUSHID), pushId);
            if (dataController.loadInternalID()) {
                baseParams.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.SDKUSERID), dataController.getInternalID());
            }
            if (pushActionId != null && !pushActionId.isEmpty()) {
                baseParams.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.PUSH_ACTION_ID), pushActionId);
            }

            JSONObject rawPayload = new JSONObject(baseParams);
            HashMap<String, String> params = new HashMap<>();
            params.put("apiUser", EMMAConfig.getInstance(context).getApiUser());
            params.put("apiKey", EMMAConfig.getInstance(context).getApiKey());
            params.put("operation", EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.SETVIEWED));
            params.put("json", rawPayload.toString());
            EMMALog.d("Setting push viewed (ID=11) withParam:" + baseParams.toString());
            new EMMAController(context).getWebServiceController().callURL(context, params, 1, null, 11);

            // Saved after the call is issued, so syncWithSDKWeb can later send it as the push_id
            // cookie. An exception earlier in the method skips this save and is only logged.
            dataController.saveLastPushId(pushId);
        } catch (Exception exception) {
            EMMALog.e(exception);
        }
    }

    /**
     * A missing manifest entry for the SDK's FCM service only logs a warning, and the token is
     * still requested. The Firebase version decides which token API is used. Both listeners pass a
     * non-null token from a successful task to sendTokenToServer as FCM. A Throwable from a
     * missing class is logged and push stays off.
     */
    private void startFirebasePush() {
        try {
            final Class<?> emmaClazz = Class.forName(FCM_EMMA_CLASS_NAME);
            if (!ManifestInfo.checkIfServiceInManifest(getMainController().getApplicationContext(), emmaClazz)) {
                EMMALog.w(ManifestInfo.getFcmPushMisconfigured());
            }

            // Raw types let both branches share the single addOnCompleteListener call below.
            Task token;
            OnCompleteListener completionListener;
            if (isFirebaseMessaging20orLater()) {
                token = FirebaseMessaging.getInstance().getToken();
                completionListener = new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed task is dropped without logging or retry, so no token reaches
                        // the server from this attempt.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String updatedToken = task.getResult();
                        if (updatedToken != null) {
                            EMMALog.d("Obtained FCM push token");
                            sendTokenToServer(updatedToken, EMMAPushType.FCM);
                        }
                    }
                };
            } else {
                token = FirebaseInstanceId.getInstance().getInstanceId();
                completionListener = new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        InstanceIdResult instanceIdResult = task.getResult();
                        if (instanceIdResult != null) {
                            EMMALog.d("Obtained FCM push token");
                            sendTokenToServer(instanceIdResult.getToken(), EMMAPushType.FCM);
                        }
                    }
                };
            }

            token.addOnCompleteListener(completionListener);
        } catch (Throwable e) {
            EMMALog.w("Error obtaining push token FCM", e);
        }
    }


    /**
     * Like the FCM path, a missing manifest entry only warns. A missing SDK HMS service class is
     * logged as an error, but the token fetch below still runs.
     */
    private void startHmsPushSystem() {
        try {
            final Class<?> hmsClazz = Class.forName("io.emma.android.push.EMMAHmsMessagingService");
            if (!ManifestInfo.checkIfServiceInManifest(getMainController().getApplicationContext(), hmsClazz)) {
                EMMALog.w(ManifestInfo.getHmsPushMisconfigured());
            }
        } catch (ClassNotFoundException e) {
            EMMALog.e(e);
        }

        // HmsInstanceId.getToken returns the token synchronously, so it runs on a new thread.
        // sendTokenToServer, and any token listener, are then called on that thread.
        Thread getToken = new Thread(new Runnable() {
            @Override
            public void run() {
                String token;
                try {
                    // The app id comes from the AGConnect services config under "client/app_id".
                    // Any failure here or in getToken is caught and logged.
                    String appId = AGConnectServicesConfig.fromContext(getMainController().getApplicationContext()).getString("client/app_id");

                    token = HmsInstanceId.getInstance(getMainController().getApplicationContext()).getToken(appId, "HCM");
                    if (!TextUtils.isEmpty(token)) {
                        EMMALog.d("Obtained HMS push token");
                        sendTokenToServer(token, EMMAPushType.HMS);
                    }
                } catch (Throwable e) {
                    EMMALog.w("Error obtaining push token HMS", e);
                }
            }
        });

        getToken.start();
    }

    /**
     * If a push is pending, opens its campaign URL when the URL is whitelisted,
     * then clears the pending flag.
     */
    public void checkForRichPushUrl() {
        EMMADataController dataController = getMainController().getDataController();
        boolean shouldOpen = dataController.getBooleanValueFromKey("EMMAPushPending", false);

        if (shouldOpen) {
            EMMAPushCampaign pushCampaign = this.getCurrentPushCampaign();
            // Returning here leaves "EMMAPushPending" true, unlike the empty-URL case below, which
            // still clears it.
            if (pushCampaign == null) {
                return;
            }
            String url = pushCampaign.getCampaignUrl();
            if (url != null && !url.equals("")) {
                if (!EMMASecurityController.getInstance().urlInWhitelist(url)) {
                    EMMALog.d("URL in push is not whitelisted: " + url);
                } else {
                    this.openRichPush(pushCampaign);
                }
            }

            dataController.applyBooleanValueToKey("EMMAPushPending", false);
        }
    }

    /**
     * Checks the notification permission, using a logging listener when none is given.
     * */
    public void checkPushNotificationPermission(EMMAPermissionInterface listener) {
        if (listener == null) {
            // The fallback listener only logs each of the four outcomes, so a caller passing null
            // gets no result back.
            getMainController().getPermissionsController().checkPermission(Manifest.permission.POST_NOTIFICATIONS, new EMMAPermissionInterface() {
                @Override
                public void onPermissionDenied(@NonNull String permissionName) {
                    EMMALog.i("Notification permission denied");
                }

                @Override
                public void onPermissionGranted(@NonNull String permissionName, boolean isFirstTime) {
                    EMMALog.i("Notification permission granted isFirstTime: " + isFirstTime);
                }

                @Override
                public void onPermissionShouldShowRequestPermissionRationale(@NonNull String permissionName) {
                    EMMALog.i("Notification permission should show request rationale");
                }

                @Override
                public void onPermissionWaitingForAction(@NonNull String permissionName) {
                    EMMALog.i("Notification permission waiting for user action");
                }
            });
        } else {
            getMainController().getPermissionsController().checkPermission(Manifest.permission.POST_NOTIFICATIONS, listener);
        }
    }

    /**
     * Delivers the current campaign to the current activity at most once.
     * "kEMMAPushOpenInterfacePending" is set true after delivery, and nothing in this class sets
     * it back to false.
     */
    public void getNotificationInfo() {
        EMMADataController dataController = getMainController().getDataController();

        if (!dataController.getBooleanValueFromKey("kEMMAPushOpenInterfacePending")) {
            EMMAPushCampaign pushCampaign = this.getCurrentPushCampaign();
            if (pushCampaign != null) {
                // Check if the activity implements the interface and notify the action
                if (getMainController().getCurrentActivity() instanceof EMMANotificationInterface) {
                    EMMANotificationInterface activity = (EMMANotificationInterface) getMainController().getCurrentActivity();
                    if (activity != null) {
                        activity.onPushOpen(pushCampaign);
                        dataController.applyBooleanValueToKey("kEMMAPushOpenInterfacePending", true);
                    }
                } else {
                    EMMALog.w("getNotificationInfo: context is not an EMMANotificationInterface!");
                }
            }
        }
    }

    public void getPushToken() {
        // With no current activity nothing is registered and nothing is logged.
        if (getMainController().getCurrentActivity() != null) {
            if (getMainController().getCurrentActivity() instanceof EMMAPushTokenInterface) {
                // The activity is held weakly in a static field and gets every later token from
                // sendTokenToServer while it is alive; a non-matching activity leaves the previous
                // listener in place.
                pushTokenInterface = new WeakReference<>((EMMAPushTokenInterface) getMainController().getCurrentActivity());
            } else {
                EMMALog.d("getGcmInfo: context is not an EMMAGCMRegistrationInterface!");
            }
        }
    }

    /**
     * FCM wins when Google Play Services and the FCM class are both present. HMS is chosen only
     * when Huawei services and the HMS class are present. Otherwise FCM is returned as the
     * default. For example, a Huawei device without Play Services but with the HMS class gets HMS,
     * while a device with neither gets FCM.
     */
    public EMMAPushType getPushType() {
        if (EMMAUtils.checkGooglePlayServices(getMainController().getApplicationContext()) && EMMAUtils.existClass(FCM_CLASS_NAME)) {
            return EMMAPushType.FCM;
        } else if (EMMAUtils.checkHuaweiPlayServices(getMainController().getApplicationContext()) && EMMAUtils.existClass(HMS_CLASS_NAME)) {
            return EMMAPushType.HMS;
        } else {
            return EMMAPushType.FCM;
        }
    }

    public void onNewNotification(Intent intent, boolean isRichPush) {
        EMMADataController dataController = getMainController().getDataController();

        // Only handle a push that is still marked as pending
        boolean isNewPush = dataController.getBooleanValueFromKey("EMMAPushPending", false);
        // Nothing happens unless a push is marked pending. The flag is cleared at the end even
        // when checkForRichPushUrl returned early without clearing it.
        if (isNewPush) {
            // Check for rich push
            if (isRichPush) {
                this.checkForRichPushUrl();
            }

            getMainController().checkDelegateMethods();

            dataController.applyBooleanValueToKey("EMMAPushPending", false);
        }
    }

    public void sendTokenToServer(final String token, EMMAPushType pushType) {
        // The listener is notified first, and only while the weakly held activity is alive. The
        // token is then saved locally and sent as user extras with OS, token and the numeric
        // provider type from pushType.get().
        EMMAPushTokenInterface tokenListener = pushTokenInterface != null ? pushTokenInterface.get() : null;
        if (tokenListener != null) {
            tokenListener.onReceived(token);
        }
        getMainController().getDataController().savePushToken(token);

        HashMap<String, Object> updateExtra = new HashMap<>();
        updateExtra.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.OS), '1');
        updateExtra.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.TOKEN), token);
        updateExtra.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.TOKEN_TYPE), String.valueOf(pushType.get()));
        getMainController().getUserController().updateUserWithExtras(updateExtra, false);
    }

    public void startPushSystem(EMMAPushOptions options) {
        EMMALog.d("Enabling push");

        EMMADataController dataController = getMainController().getDataController();
        // Options are saved before the provider starts, so they are stored even when push ends up
        // disabled.
        dataController.savePushOptions(options);

        EMMAPushType pushType = getPushType();
        // The class check is repeated because getPushType falls back to FCM even when no FCM class
        // exists. A device with neither SDK therefore reaches the disabled branch.
        if (EMMAPushType.FCM == pushType && EMMAUtils.existClass(FCM_CLASS_NAME)) {
            startFirebasePush();
        } else if (EMMAPushType.HMS == pushType && EMMAUtils.existClass(HMS_CLASS_NAME)) {
            startHmsPushSystem();
        } else {
            EMMALog.d("Push disabled. Push systems does not meet the conditions");
        }
    }

    public void syncWithSDKWeb(String url) {
        CookieManager.getInstance().setAcceptCookie(true);

        // The last push id is read here before it is cleared below, so the asynchronous cookie
        // callback still gets the old value.
        this.cookieInjection(url, getMainController().getDeviceController().getUDID(), getMainController().getDataController().getLastPushId());

        // Clearing the id means push_id is sent in only one sync. Later syncs pass "", which
        // cookieInjection skips.
        getMainController().getDataController().saveLastPushId("");
    }

    /**
     * Does nothing when no token is stored. Otherwise it sends a DELETETOKEN request with the
     * stored token and, when one loads, the internal user id. The locally saved token is left in
     * place.
     */
    public void unregisterPush(final Context context) {
        String token = getMainController().getDataController().getPushToken();

        if (token == null || token.isEmpty()) {
            return;
        }

        Map<String, Object> baseParams = new HashMap<>();
        baseParams.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.TOKEN), getMainController().getDataController().getPushToken());
        if (getMainController().getDataController().loadInternalID()) {
            baseParams.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.SDKUSERID), getMainController().getDataController().getInternalID());
        }

        JSONObject rawPayload = new JSONObject(baseParams);
        HashMap<String, String> params = new HashMap<>();
        params.put("apiUser", EMMAConfig.getInstance(getMainController().getApplicationContext()).getApiUser());
        params.put("apiKey", EMMAConfig.getInstance(getMainController().getApplicationContext()).getApiKey());
        params.put("operation", EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.DELETETOKEN));
        params.put("json", rawPayload.toString());
        EMMALog.d("Deleting push token (ID=13) withParam:" + baseParams.toString());
        getMainController().getWebServiceController().callURL(context, params, 1, null, 13);
    }
}
