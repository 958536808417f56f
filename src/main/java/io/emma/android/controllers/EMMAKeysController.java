/*
 * Returns, for each ServerKey constant, the string sent to the web service, which is the
 * constant's own name. The static get and the shared instance's getKey give the same result.
 */
package io.emma.android.controllers;

/**
 * The names the web service knows each value and operation by.
 */
public class EMMAKeysController {
    private static final EMMAKeysController INSTANCE = new EMMAKeysController();

    public enum ServerKey {
        APP_VERSION, CARRIER, CITY, CONNECTION, COUNTRY, CUSTOMER_ID, DELETETOKEN, DEVICE, DEVICE_ID,
        INSTALL_BEGIN_TIMESTAMP, INSTALL_CLICK_TIMESTAMP, LANGUAGE, LATITUDE, LONGITUDE, OS, OS_BUILD, OS_VERSION,
        PUSHID, PUSH_ACTION_ID, REFERER_ID, SDKBUILD, SDKUSERID, SETVIEWED, STATE, TIMESTAMP, TIMEZONE, TOKEN,
        TOKEN_TYPE, UDID, UDID_TYPE, UPDATEUSER, UTM_CONTENT, UTM_SOURCE, UTM_TERM
    }

    public static EMMAKeysController getInstance() {
        return INSTANCE;
    }

    public static String get(ServerKey key) {
        return INSTANCE.getKey(key);
    }

    public String getKey(ServerKey key) {
        // UPDATEUSER, for example, yields the string "UPDATEUSER", so renaming a constant changes
        // what the server receives.
        return key.name();
    }
}
