/*
 * Acts as the front for two stores: most values, such as the push token, session figures, user
 * mail and ID, UDID, install attribution and attribution campaigns, go to an
 * EMMADataStoreController, while the install date and the install-attribution-sent flag go to an
 * EMMANoBackupDataStoreController. Most methods forward a single call, sometimes fixing the key
 * and default themselves. Attribution campaigns live as one map saved under one object name, so
 * each add or remove reads the whole map, changes it and writes it back. getCustomerId, getEmail,
 * getUserID and getSoftwareInfo read through getMainController(), which the EMMAController
 * constructor hands to the base class.
 */
package io.emma.android.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.emma.android.data.EMMADataStoreController;
import io.emma.android.data.EMMANoBackupDataStoreController;
import io.emma.android.interfaces.EMMAUserInfoInterface;
import io.emma.android.model.AttributionCampaign;
import io.emma.android.model.EMMAInstallAttribution;
import io.emma.android.model.EMMAPushOptions;
import io.emma.android.model.internal.EMMANotification;
import io.emma.android.model.internal.EMMASoftwareInfo;
import io.emma.android.utils.EMMALog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class EMMADataController extends EMMABaseController {

    /**
     * Receives every read and write in this class except the install date and install-attribution
     * flag, which go to noBackupDataStoreController.
     */
    private EMMADataStoreController dataStoreController;
    private EMMANoBackupDataStoreController noBackupDataStoreController;

    private String ATTRIBUTION_FILE = "attributionCampaign";
    /**
     * Object name under which the whole campaign map is saved and loaded; both
     * saveAttributionCampaigns overloads and getAttributionCampaigns must use the same name to see
     * each other's data.
     */
    private String ATTRIBUTION_CAMPAIGNS_FILE = "attribution_campaigns_file";

    private String INSTALL_REFERRER_DATE = "install_referrer_date";

    /**
     * Instantiates a new Emma data controller.
     *
     * @param context the context
     */
    public EMMADataController(Context context) {
        // Builds both stores from the given context, but unlike the EMMAController constructor
        // below it passes nothing to the base class.
        this.dataStoreController = new EMMADataStoreController(context);
        noBackupDataStoreController = new EMMANoBackupDataStoreController(context);
    }

    public boolean getBooleanValueFromKey(String key) {
        // Passes a null default, so what a missing key yields is decided by the store.
        return getBooleanValueFromKey(key, null);
    }

    public String getStringValueFromKey(String key) {
        return getStringValueFromKey(key, null);
    }

    /**
     * Read-modify-write: loads the saved map (empty if none), puts the campaign under its hash
     * source so an entry with the same hash source is replaced, then saves the whole map again.
     */
    public void saveAttributionCampaigns(AttributionCampaign campaign) {
        HashMap<String, AttributionCampaign> campaigns = getAttributionCampaigns();
        campaigns.put(campaign.getHashSource(), campaign);
        dataStoreController.saveObject(ATTRIBUTION_CAMPAIGNS_FILE, campaigns);
    }

    public void saveInstallAttrCampaign(JsonObject payload){
        // The Gson tree is stored as a JSON string; getInstallAttrCampaign parses that string back
        // into an EMMAInstallAttribution.
        Gson jsonConverter = new Gson();
        String json = jsonConverter.toJson(payload);
        dataStoreController.saveInstallAttrCampaign(json);
    }

    public void saveInternalData(JSONObject payload) {
        dataStoreController.saveInternalData(payload);
    }

    public EMMADataController(EMMAController emmaController) {
        super(emmaController);
        this.dataStoreController = new EMMADataStoreController(emmaController.getApplicationContext());
        noBackupDataStoreController = new EMMANoBackupDataStoreController(emmaController.getApplicationContext());
    }

    public boolean getBooleanValueFromKey(String key, Boolean defaultValue) {
        return dataStoreController.getBooleanValueFromKey(key, defaultValue);
    }

    public String getStringValueFromKey(String key, String defaultValue) {
        return dataStoreController.getStringValueFromKey(key, defaultValue);
    }

    /**
     * Overwrites the stored map wholesale; removeAttributionCampaign relies on this to persist the
     * map after taking an entry out.
     */
    public void saveAttributionCampaigns(Map<String, AttributionCampaign> map) {
        dataStoreController.saveObject(ATTRIBUTION_CAMPAIGNS_FILE, map);
    }

    public void applyBooleanValueToKey(String key, boolean value) {
        dataStoreController.applyBooleanValueToKey(key, value);
    }

    public void applyInstallAttributionAsSent() {
        noBackupDataStoreController.applyInstallAttributionAsSent();
    }

    public void applyInstallDate(String day) {
        noBackupDataStoreController.applyInstallDate(day);
    }

    public void applyIntValueToKey(String key, int value) {
        dataStoreController.applyIntValueToKey(key, value);
    }

    public void applyLongValueToKey(String key, Long value) {
        dataStoreController.applyLongValueToKey(key, value);
    }

    public void applyStringValueToKey(String key, String value) {
        dataStoreController.applyStringValueToKey(key, value);
    }

    /**
     * Clears by writing an empty string under the same key that savePushToken writes and
     * getPushToken reads.
     */
    public void clearRegistrationId() {
        dataStoreController.applyStringValueToKey("dm_registration", "");
    }

    public boolean existKey(String key) {
        return dataStoreController.existKey(key);
    }

    public HashMap<String, AttributionCampaign> getAttributionCampaigns() {
        // The loaded object is cast without a type check; a null result, meaning nothing was saved
        // yet, becomes a new empty map so callers can always put into or remove from it.
        HashMap<String, AttributionCampaign> attributionCampaigns = (HashMap<String, AttributionCampaign>) dataStoreController.loadObject(ATTRIBUTION_CAMPAIGNS_FILE);

        if (attributionCampaigns == null) {
            attributionCampaigns = new HashMap<>();
        }

        return attributionCampaigns;
    }

    public float getAverageSessionTime() {
        // Defaults to 0.0 when no average has been stored.
        return dataStoreController.getFloatValueFromKey("kAverageSessionTime_1", 0.0F);
    }

    public String getCustomerId() {
        // Takes index 1 of getUserMailAndID; the "Undefined" default is turned back into null, so
        // callers see null when no user ID has been stored.
        EMMADataController dataController = getMainController().getDataController();
        String customerId = dataController.getUserMailAndID()[1];

        if (!customerId.equals("Undefined")) {
            return customerId;
        }
        return null;
    }

    public String getEmail() {
        EMMADataController dataController = getMainController().getDataController();
        // Same pattern with index 0, the mail: "Undefined" becomes null.
        String email = dataController.getUserMailAndID()[0];

        if (!email.equals("Undefined")) {
            return email;
        }

        return null;
    }

    public EMMAInstallAttribution getInstallAttrCampaign(){

        // Null when no install attribution was saved; otherwise the JSON string written by
        // saveInstallAttrCampaign is parsed with Gson.
        String json = dataStoreController.getInstallAttrCampaign();
        if (json == null) {
            return null;
        }
        Gson jsonConverter = new Gson();
        return jsonConverter.fromJson(json, EMMAInstallAttribution.class);
    }

    public int getIntValueFromKey(String key, Integer defaultValue) {
        return dataStoreController.getIntValueFromKey(key, defaultValue);
    }

    public int getInternalID() {
        return dataStoreController.getInternalID();
    }

    public String getInternalUserInfo() {
        return dataStoreController.getInternalUserInfo();
    }

    public String getLastPushId() {
        // Same key that saveLastPushId writes.
        return dataStoreController.getStringValueFromKey("kEMMALastPushId");
    }

    public Long getLastTimeError() {
        return dataStoreController.getLongValueFromKey("eMMa_LastTime_Key", 0L);
    }

    public Long getLongValueFromKey(String key, Long defaultValue) {
        return dataStoreController.getLongValueFromKey(key, defaultValue);
    }

    public EMMANotification getNotificationData() {
        return dataStoreController.getNotificationData();
    }

    public int getNumSessions() {
        // Defaults to 0 when no session count has been stored.
        return dataStoreController.getIntValueFromKey("kNumSessions_1", 0);
    }

    public EMMAPushOptions getPushOptions() {
        return dataStoreController.getPushOptions();
    }

    public String getPushToken() {
        // Key shared with savePushToken and clearRegistrationId.
        return dataStoreController.getStringValueFromKey("dm_registration");
    }

    public SharedPreferences getSharedPreferences() {
        return dataStoreController.getSharedPreferences();
    }

    /**
     * Gets software info.
     *
     * @return the software info
     */
    public EMMASoftwareInfo getSoftwareInfo() {
        // Combines the app's versionName from the PackageManager, the SDK build from EMMAConfig
        // and the default locale string, for example "es_ES".
        EMMASoftwareInfo softwareInfo = new EMMASoftwareInfo();

        String deviceAppVersion;
        try {
            PackageInfo packageInfo = getMainController().getApplicationContext().getPackageManager().getPackageInfo(getMainController().getApplicationContext().getPackageName(), 0);
            deviceAppVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be found, the version falls back to "Undefined" and
            // the error is logged; the SDK build and language are still filled in.
            deviceAppVersion = "Undefined";
            EMMALog.e(e);
        }
        softwareInfo.setAppVersion(deviceAppVersion);
        softwareInfo.setSdkBuild(String.valueOf(EMMAConfig.getInstance(getMainController().getApplicationContext()).getSDKBuild()));
        softwareInfo.setLanguage(Locale.getDefault().toString());

        return softwareInfo;
    }

    public String getUDID() {
        // Empty string when no identifier has been obtained yet; EMMADeviceController.getDeviceId
        // uses that emptiness to hold its listener until the id arrives.
        return dataStoreController.getStringValueFromKey("eMMa_GoogleAID", "");
    }
    public String getUdidType(){
        return dataStoreController.getStringValueFromKey("EMMAUdidType", "");
    }
    public void getUserID() {
        // The internal ID is delivered only if the current activity implements
        // EMMAUserInfoInterface; otherwise the call only logs and no callback follows.
        Context context = getMainController().getCurrentActivity();

        if (context instanceof EMMAUserInfoInterface) {
            ((EMMAUserInfoInterface) context).OnGetUserID(dataStoreController.getInternalID());
        } else {
            EMMALog.d("getUserId: Activity doesn't type EMMAUserInfoInterface");
        }
    }

    public String[] getUserMailAndID() {
        // Index 0 is the mail and index 1 the user ID; each defaults to "Undefined", which
        // getEmail and getCustomerId treat as absent.
        return new String[]{dataStoreController.getStringValueFromKey("eMMa_User_Mail", "Undefined"), dataStoreController.getStringValueFromKey("eMMa_UserID", "Undefined")};
    }

    public ArrayList<String> getUserPushId() {
        return dataStoreController.getUserPushId();
    }

    public String installDate() {
        return noBackupDataStoreController.installDate();
    }

    public boolean isInstallAttributionSent() {
        return noBackupDataStoreController.isInstallAttributionSent();
    }

    public boolean loadInternalID() {
        return dataStoreController.loadInternalID();
    }

    public Object loadObject(String fileName) {
        return dataStoreController.loadObject(fileName);
    }

    public void removeAttributionCampaign(String hashSource) {
        // Works on the map from getAttributionCampaigns, or a new empty one when none is saved;
        // removing an absent hash source still writes the map back unchanged.
        Map<String, AttributionCampaign> campaigns = getAttributionCampaigns();
        campaigns.remove(hashSource);
        saveAttributionCampaigns(campaigns);
    }

    public void reset() {
        dataStoreController.reset();
    }

    public void saveInternalID(int userID) {
        dataStoreController.saveInternalID(userID);
    }

    public void saveLastPushId(String pushId) {
        dataStoreController.applyStringValueToKey("kEMMALastPushId", pushId);
    }

    public void saveNotificationData(EMMANotification notificationData) {
        dataStoreController.saveNotificationData(notificationData);
    }

    public void saveObject(String fileName, Object object) {
        dataStoreController.saveObject(fileName, object);
    }

    public void savePushOptions(EMMAPushOptions pushOptions) {
        dataStoreController.savePushOptions(pushOptions);
    }

    /**
     * Synchronized on this controller, so token writes through this method run one at a time;
     * clearRegistrationId writes the same key without that lock.
     */
    public synchronized void savePushToken(String refreshedToken) {
        dataStoreController.applyStringValueToKey("dm_registration", refreshedToken);
    }

    public void saveSessionTimeData(float sessionTime, int numSessions) {
        dataStoreController.saveSessionTimeData(sessionTime, numSessions);
    }
}
