/*
 * Builds the device description sent with EMMA requests and obtains a lasting device identifier.
 * The constructor detects Google or Huawei services, then getDeviceData fills an EMMADevice with
 * UDID, model, OS, software and connection info, leaving the Android device id, OS build, carrier
 * and connection type unset while the families policy is active. obtainDeviceId either reports an
 * already stored identifier to the main controller or starts a FetchDeviceIds thread, which asks
 * the matching advertising-id client, falls back to a random ID, stores the ID with its type and
 * calls onObtainedDeviceId; onDeviceInfoUpdated hands the id to a waiting listener and rebuilds
 * the device data. Location updates are stored on the current device, and addDeviceInfoKeys copies
 * them into request parameters.
 */
package io.emma.android.controllers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;

import io.emma.android.interfaces.EMMADeviceIdListener;
import io.emma.android.interfaces.EMMADeviceInfoUpdated;
import io.emma.android.interfaces.EMMAUserInfoInterface;
import io.emma.android.interfaces.EMMAUserLocationChangedInterface;
import io.emma.android.model.internal.EMMAConnectionInfo;
import io.emma.android.model.internal.EMMADevice;
import io.emma.android.model.internal.EMMAFirmwareInfo;
import io.emma.android.model.internal.EMMALocationPrecision;
import io.emma.android.model.internal.EMMASoftwareInfo;
import io.emma.android.model.internal.EMMAUserLocationInfo;
import io.emma.android.utils.EMMALog;
import io.emma.android.utils.EMMAUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Emma device controller.
 */
public class EMMADeviceController extends EMMABaseController implements EMMAUserLocationChangedInterface, EMMADeviceInfoUpdated {

    /**
     * Compared by its string form to reject an advertising id equal to the zero UUID, both when
     * fetching and when a stored id is checked in obtainDeviceId.
     */
    private static final UUID ZERO_UUID = new UUID(0, 0);

    private EMMADevice currentDevice;
    /**
     * Set only while getDeviceId finds no UDID; onDeviceInfoUpdated later calls it. Just one
     * listener is held, so a second waiting caller replaces the first.
     */
    private EMMADeviceIdListener deviceIdListener;

    /**
     * Resolved once at construction; decides which advertising-id client FetchDeviceIds tries.
     */
    private DeviceType deviceType;
    private EMMALocationController locationController;

    /**
     * The get() strings are what is stored under the EMMAUdidType key and written to the log.
     */
    public enum UdidType {
        GAID("gaid"),
        AUTO("auto"),
        OAID("oaid");

        private final String type;

        UdidType(String type) {
            this.type = type;
        }
        public String get(){
            return type;
        }
    }
    public enum DeviceType{
        ANDROID, HUAWEI
    }

    /**
     * Instantiates a new Emma device controller.
     *
     * @param emmaController the emma controller
     */
    public EMMADeviceController(EMMAController emmaController) {
        super(emmaController);
        locationController = new EMMALocationController(emmaController);
        currentDevice = new EMMADevice();
        // Device type is resolved before getDeviceData, which then fills currentDevice immediately
        // with whatever UDID is already stored, possibly an empty one.
        deviceType = getDeviceType();
        getDeviceData();
    }

    /**
     * Gets current connection type.
     *
     * @return the current connection type
     */
    private String getConnectionType() {
        // Prefers Wi-Fi: "wifi" if the Wi-Fi network is available and CONNECTED, else "3g" for any
        // connected mobile network, else "undefined".
        ConnectivityManager manager = (ConnectivityManager) getMainController().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isAvailable() && wifiInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            return "wifi";
        } else {
            NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (mobileInfo != null && mobileInfo.isAvailable() && mobileInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                return "3g";
            }
        }

        return "undefined";
    }

    /**
     * Gets data controller.
     *
     * @return the data controller
     */
    private EMMADataController getDataController() {
        return getMainController().getDataController();
    }

    /**
     * Get the device data.
     */
    private void getDeviceData() {

        currentDevice.setUUID(getUDID());
        currentDevice.setUidType(getUdidType());
        currentDevice.setModel(getModel());

        String OSBuild = null;
        String networkCarrier = null;
        String connectionType = null;

        // Under the families policy the Android device id, OS build, carrier and connection type
        // are not collected, so the firmware and connection info carry nulls for them; UDID,
        // model, OS version and software info are still set.
        if(!EMMAConfig.getInstance(getMainController().getApplicationContext()).isFamiliesPolicyTreatmentActive()) {
            currentDevice.setDeviceId(getAndroidDeviceId());
            OSBuild = getOsBuild();
            networkCarrier = getNetworkCarrier();
            connectionType = getConnectionType();
        }

        EMMAFirmwareInfo firmwareInfo = new EMMAFirmwareInfo(getOSVersion(), OSBuild);
        EMMASoftwareInfo softwareInfo = getMainController().getDataController().getSoftwareInfo();
        EMMAConnectionInfo connectionInfo = new EMMAConnectionInfo(networkCarrier, connectionType);

        currentDevice.setConnectionInfo(connectionInfo);
        currentDevice.setFirmwareInfo(firmwareInfo);
        currentDevice.setSoftwareInfo(softwareInfo);
    }

    private DeviceType getDeviceType() {
        // Google Play services win when both are present; with neither, ANDROID is still chosen,
        // so FetchDeviceIds tries the Google client and falls back to a random ID if that fails.
        if(EMMAUtils.checkGooglePlayServices(getMainController().getApplicationContext())){
            return DeviceType.ANDROID;
        }else if(EMMAUtils.checkHuaweiPlayServices(getMainController().getApplicationContext())){
            return DeviceType.HUAWEI;
        }else{
            return DeviceType.ANDROID;
        }
    }

    /**
     * Gets network carrier.
     *
     * @return the network carrier
     */
    private String getNetworkCarrier() {
        TelephonyManager telephonyManager = (TelephonyManager) getMainController().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Carrier name as reported by the telephony service.
        return telephonyManager.getNetworkOperatorName();
    }

    /**
     * Gets OS version.
     *
     * @return the OS version
     */
    private String getOSVersion() {
        String release = Build.VERSION.RELEASE;
        // Example: release "13" gives "Android 13"; a null or empty release gives "Android
        // undefined".
        return release != null && !release.isEmpty() ? "Android " + release : "Android undefined";
    }

    /**
     * Gets OS build number.
     *
     * @return the OS build
     */
    private String getOsBuild() {
        return Build.ID;
    }

    /**
     * Save initial user info.
     */
    private void saveInitialUserInfo() {
        // Merges the web service controller's base request map into the stored user info; if the
        // stored string is not valid JSON the merge throws and the error is only logged.
        Map<String, Object> deviceParameters = getMainController().getWebServiceController().getBaseRequestMap();
        try {
            addDataToUserInfo(deviceParameters);
        } catch (JSONException e) {
            EMMALog.e(e);
        }

    }


    /**
     * Synchronized, so two merges through this method can't both read the old JSON and lose each
     * other's keys. A null or empty stored string starts a new object; each entry overwrites the
     * same key, e.g. stored {"a":1} merged with {a:2, b:3} saves {"a":2,"b":3}. An invalid stored
     * string throws JSONException before anything is saved.
     */
    public synchronized void addDataToUserInfo(Map<String, ?> map) throws JSONException {
        JSONObject userInfo;
        String infoString = getMainController().getDataController().getInternalUserInfo();

        if (infoString == null || infoString.isEmpty()) {
            userInfo = new JSONObject();
        } else {
            userInfo = new JSONObject(infoString);
        }

        for (Map.Entry<String, ?> entrySet : map.entrySet()) {
            String key = entrySet.getKey();
            Object value = entrySet.getValue();
            userInfo.put(key, value);
        }
        getMainController().getDataController().saveInternalData(userInfo);
    }

    public void addDeviceInfoKeys(Map<String, Object> deviceParameters) {
        // Each location field is added only when present; latitude and longitude go in as strings
        // via String.valueOf, and every key name is resolved through EMMAKeysController.
        if (currentDevice != null && currentDevice.getLocationInfo() != null) {
            if (currentDevice.getLocationInfo().getLocation() != null) {
                deviceParameters.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.LATITUDE), String.valueOf(currentDevice.getLocationInfo().getLocation().getLatitude()));
                deviceParameters.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.LONGITUDE), String.valueOf(currentDevice.getLocationInfo().getLocation().getLongitude()));
            }

            if (currentDevice.getLocationInfo().getCity() != null) {
                deviceParameters.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.CITY), currentDevice.getLocationInfo().getCity());
            }

            if (currentDevice.getLocationInfo().getCountry() != null) {
                deviceParameters.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.COUNTRY), currentDevice.getLocationInfo().getCountry());
            }

            if (currentDevice.getLocationInfo().getState() != null) {
                deviceParameters.put(EMMAKeysController.getInstance().getKey(EMMAKeysController.ServerKey.STATE), currentDevice.getLocationInfo().getState());
            }
        }
    }

    public String generateRandomID() {
        // A random UUID with its dashes removed and upper-cased, giving 32 hex characters, e.g.
        // 3F2504E04F8911D39A0C0305E82C3301.
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    /**
     * Get android device id.
     *
     * @return android device id
     */
    @SuppressLint("HardwareIds")
    public String getAndroidDeviceId() {
        EMMADataController dataController = getDataController();
        // Cached after the first call: once a value is stored under eMMa_DeviceID, later calls
        // return it without asking Settings.Secure.
        String deviceID = dataController.getStringValueFromKey("eMMa_DeviceID", "Undefined");

        if (deviceID.equals("Undefined")) {
            deviceID = Settings.Secure.getString(getMainController().getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // A null ANDROID_ID, or one equal to the fixed value checked here, is replaced by
            // getUDID(), which is an empty string if no UDID has been stored yet.
            if (deviceID == null || "9774d56d682e549c".equals(deviceID)) {
                deviceID = getUDID();
            }
            dataController.applyStringValueToKey("eMMa_DeviceID", deviceID);
        }

        return deviceID;
    }

    /**
     * Get current device.
     *
     * @return current device
     */
    public EMMADevice getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Get device id from a callback.
     *
     * @param listener the deviceId listener
     */
    public void getDeviceId(EMMADeviceIdListener listener){
        // With no UDID stored yet the listener is held for onDeviceInfoUpdated; otherwise it is
        // called at once on the caller's thread.
        String deviceId = getUDID();

        if (deviceId == null || deviceId.isEmpty()) {
            this.deviceIdListener = listener;
        } else {
            listener.onObtained(deviceId);
        }
    }

    /**
     * Gets model.
     *
     * @return the model
     */
    public String getModel() {
        String model = Build.MODEL;

        if (model == null) {
            model = "Undefined";
        }

        return model;
    }

    public String getUDID() {
        return getDataController().getUDID();
    }
    public String getUdidType(){
        return getDataController().getUdidType();
    }


    /**
     * Gets user info.
     */
    public void getUserInfo() {
        JSONObject payload = null;
        try {
            // If the stored user info is not valid JSON, payload stays null and the callback
            // receives null.
            payload = new JSONObject(getMainController().getDataController().getInternalUserInfo());
        } catch (JSONException ignore) {

        }

        Context context = getMainController().getCurrentActivity();

        if (context instanceof EMMAUserInfoInterface) {
            ((EMMAUserInfoInterface) context).OnGetUserInfo(payload);
        } else {
            EMMALog.d("getUserInfo: context is not an EMMAUserInfoInterface!");
        }
    }

    public void obtainDeviceId() {
        // The base request map is merged into user info on every call, before any branch below.
        String deviceId = getDataController().getStringValueFromKey("eMMa_GoogleAID");
        saveInitialUserInfo();

        Thread idSearchThread = null;
        // No stored id: the fetch runs on a new thread, and FetchDeviceIds reports through
        // onObtainedDeviceId when done. A stored id equal to the zero UUID takes the same path
        // after the internal ID is reset to 0.
        if (deviceId == null || deviceId.isEmpty()) {
            idSearchThread = new Thread(new FetchDeviceIds(deviceType));
        } else if (deviceId.equals(ZERO_UUID.toString())) {
            // A zeroed id is fetched again
            getMainController().getDataController().saveInternalID(0);
            idSearchThread = new Thread(new FetchDeviceIds(deviceType));
        } else {
            // A valid stored id needs no thread; the main controller is told at once on this
            // thread.
            getMainController().onObtainedDeviceId();
        }

        if (idSearchThread != null) {
            idSearchThread.start();
        }
    }

    public void processUpdateUserInfoData(JSONObject data) throws JSONException {
        // The TOKEN entry is dropped before merging, so it never enters the stored user info.
        if (data.has("TOKEN")) {
            data.remove("TOKEN");
        }

        Gson jsonConverter = new Gson();
        // Gson turns the JSON into a map whose numbers come back as Double, so an int 5 is stored
        // as 5.0.
        Type type = new TypeToken<HashMap<String, ?>>(){}.getType();
        Map<String, ?> userInfo = jsonConverter.fromJson(data.toString(), type);
        addDataToUserInfo(userInfo);
    }


    /**
     * One instance runs per thread started by obtainDeviceId; it stores the type and the id, then
     * notifies the main controller.
     */
    public class FetchDeviceIds implements Runnable {
        private DeviceType deviceType;

        public FetchDeviceIds(DeviceType deviceType){
            this.deviceType = deviceType;
        }

        @Nullable
        private String getGoogleAdvertisingId(Context context) throws Exception {
            // The limit-ad-tracking flag is read through reflection; when it is set, or the id is
            // null or the zero UUID, null is returned so run() falls back to a random ID. Any
            // failure, including a missing library at runtime, is thrown and caught in run().
            Method getAdvInfoMethod = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class);
            Object adInfo = getAdvInfoMethod.invoke(null, context);
            Method isLAT = adInfo.getClass().getMethod("isLimitAdTrackingEnabled");
            Boolean isLAT_B = (Boolean) isLAT.invoke(adInfo);
            boolean isLimitAdTrackingEnabled = false;
            if(isLAT_B != null){
                isLimitAdTrackingEnabled = isLAT_B.booleanValue();
            }
            if(!isLimitAdTrackingEnabled){
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                String aID = info.getId();
                if (aID != null && !aID.equals(ZERO_UUID.toString())) {
                    return aID;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }

        @Nullable
        private String getHmsOaId(Context context) throws Exception {
            // Same flow for Huawei's advertising-id client, loaded by class name first, so an
            // absent Huawei library shows up as an exception caught in run().
            Class<?> cls = Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient");
            Method getAdvInfoMethod = cls.getMethod("getAdvertisingIdInfo", Context.class);
            Object adInfo = getAdvInfoMethod.invoke(null, context);
            Method isLAT = adInfo.getClass().getMethod("isLimitAdTrackingEnabled");
            Boolean isLAT_B = (Boolean) isLAT.invoke(adInfo);
            boolean isLimitAdTrackingEnabled = false;
            if(isLAT_B != null){
                isLimitAdTrackingEnabled = isLAT_B.booleanValue();
            }
            if(!isLimitAdTrackingEnabled){
                com.huawei.hms.ads.identifier.AdvertisingIdClient.Info info = com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
                String aID = info.getId();
                if (aID != null && !aID.equals(ZERO_UUID.toString())) {
                    return aID;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }


        @Override
        public void run() {
            Context context = getMainController().getApplicationContext();
            // With no application context nothing is stored and onObtainedDeviceId is not called.
            if (context != null) {
                String deviceId = null;
                UdidType uidType = UdidType.AUTO;
                // Under the families policy no advertising id is requested, so the identifier ends
                // up random with type AUTO.
                if(!EMMAConfig.getInstance(context).isFamiliesPolicyTreatmentActive()) {
                    try {
                        if (DeviceType.ANDROID.equals(deviceType)) {
                            uidType = UdidType.GAID;
                            deviceId = getGoogleAdvertisingId(context);
                        }else if(DeviceType.HUAWEI.equals(deviceType)){
                            uidType = UdidType.OAID;
                            deviceId = getHmsOaId(context);
                        }
                    } catch (Throwable throwable) {
                        // uidType already names the source that was tried, so the log shows which
                        // one failed; deviceId stays null and the fallback below applies.
                        EMMALog.w("Error recovering "+uidType.get()+":" + throwable.getLocalizedMessage());
                    }
                }
                // The fallback covers the families policy, lookup failures, limited ad tracking
                // and a null or zero id: type AUTO with a 32-hex-character random ID.
                if (deviceId == null) {
                    uidType = UdidType.AUTO;
                    deviceId = generateRandomID();
                }


                // The type is written before the id, and the main controller is notified only
                // after both writes.
                getDataController().applyStringValueToKey("EMMAUdidType", uidType.get());
                getDataController().applyStringValueToKey("eMMa_GoogleAID", deviceId);
                EMMALog.d("Obtained new udid: "+" " + deviceId+" type:"+uidType.get());
                getMainController().onObtainedDeviceId();
            }
        }
    }


    @Override
    public void onDeviceInfoUpdated(){
        // The listener is not cleared after it is called, so it fires again on every later update;
        // getDeviceData then refreshes currentDevice with the new UDID and type.
        String did = getUDID();
        if(this.deviceIdListener != null){
            deviceIdListener.onObtained(did);
        }
        getDeviceData();
    }

    public void startTrackingLocationWithPermissions(){
        locationController.startTrackingLocationWithPermission();
    }

    public void stopTrackLocation() {
        locationController.stopTrackingLocation();
    }


    /**
     * Only this method registers this controller for updates, so userLocationChangedListener
     * stores each new location on currentDevice.
     */
    public void trackLocation(EMMALocationPrecision presition) {
        locationController.startTrackingLocation(presition);
        locationController.setUserLocationUpdatedCallback(this);
    }

    @Override
    public void userLocationChangedListener(EMMAUserLocationInfo info) {
        // Replaces the whole location info; addDeviceInfoKeys reads it when building request
        // parameters.
        getCurrentDevice().setLocationInfo(info);
    }
}
