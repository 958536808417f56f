/*
 * Wraps one private SharedPreferences file and the app's private files for the module's state.
 * Plain values go through typed get and apply helpers. Because apply writes asynchronously, a read
 * right after a write sees the in-memory value. Notifications are parcel-marshalled and push
 * options Java-serialized, and both are Base64-encoded into preference strings; other objects are
 * serialized to named files. Errors in the object and push-options helpers are caught and turned
 * into null or a skipped write.
 */
package io.emma.android.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import io.emma.android.model.EMMAPushOptions;
import io.emma.android.model.internal.EMMANotification;
import io.emma.android.utils.EMMALog;
import io.emma.android.utils.EMMAParcelableUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * The module's stored state: values in the "kEMMAFilesName" preferences, objects in files of the
 * app's files dir.
 */
public class EMMADataStoreController {
    private final Context context;
    private final SharedPreferences preferences;

    public EMMADataStoreController(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Replaces the named file with the object's Java serialization; any error is logged, not
     * thrown.
     */
    public void saveObject(String fileName, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (Exception e) {
            EMMALog.e(e);
        }
    }

    /**
     * Returns null both when the file is absent and when it cannot be read or deserialized, so
     * callers cannot tell the two cases apart.
     */
    public Object loadObject(String fileName) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public void saveInstallAttrCampaign(String json) {
        applyStringValueToKey("eMMa_InstallAttrCampaign", json);
    }

    public String getInstallAttrCampaign() {
        return getStringValueFromKey("eMMa_InstallAttrCampaign");
    }

    public void saveInternalData(JSONObject payload) {
        applyStringValueToKey("eMMa_UserInfo", payload.toString());
    }

    public String getInternalUserInfo() {
        return getStringValueFromKey("eMMa_UserInfo");
    }

    public boolean getBooleanValueFromKey(String key, Boolean defaultValue) {
        // A null default reads as false.
        return preferences.getBoolean(key, defaultValue != null && defaultValue);
    }

    public String getStringValueFromKey(String key) {
        return getStringValueFromKey(key, null);
    }

    public String getStringValueFromKey(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getIntValueFromKey(String key, Integer defaultValue) {
        // A null default reads as 0.
        return preferences.getInt(key, defaultValue == null ? 0 : defaultValue);
    }

    public Long getLongValueFromKey(String key, Long defaultValue) {
        // A null default reads as 0L.
        return preferences.getLong(key, defaultValue == null ? 0L : defaultValue);
    }

    public float getFloatValueFromKey(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void applyBooleanValueToKey(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void applyIntValueToKey(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void applyStringValueToKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void applyLongValueToKey(String key, Long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean existKey(String key) {
        return preferences.contains(key);
    }

    /**
     * Gives 0 when no id was ever saved; loadInternalID tells that case apart from a saved 0.
     */
    public int getInternalID() {
        return preferences.getInt("eMMa_InternalID", 0);
    }

    public boolean loadInternalID() {
        return existKey("eMMa_InternalID");
    }

    public void saveInternalID(int id) {
        applyIntValueToKey("eMMa_InternalID", id);
    }

    public EMMANotification getNotificationData() {
        String stored = getStringValueFromKey("EMMANotification");
        // Null when nothing was saved; otherwise the Base64 text is decoded back to bytes and
        // unmarshalled with the notification's parcel creator.
        return stored == null ? null : EMMAParcelableUtils.unMarshall(Base64.decode(stored, Base64.DEFAULT), EMMANotification.CREATOR);
    }

    public void saveNotificationData(EMMANotification notification) {
        applyStringValueToKey("EMMANotification", Base64.encodeToString(EMMAParcelableUtils.marshall(notification), Base64.DEFAULT));
    }

    public EMMAPushOptions getPushOptions() {
        String stored = getStringValueFromKey("EMMAPushOptions");
        if (stored == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT)))) {
            return (EMMAPushOptions) in.readObject();
        } catch (Exception e) {
            EMMALog.e(e);
            return null;
        }
    }

    public void savePushOptions(EMMAPushOptions options) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(options);
        } catch (Exception e) {
            EMMALog.e(e);
            return;
        }
        // Reached only when serialization succeeded, so a failed write leaves the previous stored
        // value in place.
        applyStringValueToKey("EMMAPushOptions", Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    public ArrayList<String> getUserPushId() {
        // Copies the stored set into a new list whose order follows the set's iteration; an absent
        // key gives an empty list.
        return new ArrayList<>(preferences.getStringSet("eMMa_UserPushId", new HashSet<String>()));
    }

    public void saveSessionTimeData(float averageSessionTime, int numSessions) {
        // Both values go in one edit, so they are committed together.
        preferences.edit().putFloat("kAverageSessionTime_1", averageSessionTime).putInt("kNumSessions_1", numSessions).apply();
    }

    public void reset() {
        // Clears only this preferences file; files written by saveObject are left as they are.
        preferences.edit().clear().apply();
    }
}
