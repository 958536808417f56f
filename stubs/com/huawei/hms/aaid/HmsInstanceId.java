// Stand-in for Huawei's push token client (HMS is not served here): the token is a random id made
// once per install and app id, kept in the app's preferences; no server is reached.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public synchronized String getToken(String appId, String scope) {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        SharedPreferences prefs = context.getSharedPreferences("hms_stand_in", 0);
        String token = prefs.getString("token_" + appId, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token_" + appId, token).apply();
        }
        return token;
    }
}
