package io.emma.android.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import io.emma.android.R;

/**
 * The session's settings. The api user and key are kept where the session start writes them
 * (EMMAUtils.generateApiKeyAndApiUserFrom), so a push handled in a new process still has them.
 */
public class EMMAConfig {
    private static final int SDK_BUILD = 1;
    private static final long QUEUE_TIME_SECONDS = 3;
    private final Context context;
    private final SharedPreferences preferences;

    private EMMAConfig(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("kEMMAFilesName", Context.MODE_PRIVATE);
    }

    public static EMMAConfig getInstance(Context context) {
        return new EMMAConfig(context);
    }

    public String getApiUser() {
        return preferences.getString("eMMa_Api_User", null);
    }

    public String getApiKey() {
        return preferences.getString("eMMa_Api_Key", null);
    }

    /**
     * The web service's base URL, ending in '/'; the legacy operation names are appended to it.
     */
    public String getAPIUrl() {
        return context.getString(R.string.emma_api_url);
    }

    public long getQueueTime() {
        return QUEUE_TIME_SECONDS;
    }

    public int getSDKBuild() {
        return SDK_BUILD;
    }

    public boolean isFamiliesPolicyTreatmentActive() {
        return false;
    }

    public boolean isUserTrackingDisabled() {
        return false;
    }
}
