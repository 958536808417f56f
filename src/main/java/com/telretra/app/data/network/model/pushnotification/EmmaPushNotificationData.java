package com.telretra.app.data.network.model.pushnotification;

import java.util.Map;

/**
 * EmmaPushNotificationData
 * This model has atributtes from a EMMA push notification
 */

public class EmmaPushNotificationData {
    public static final String KEY_EMMA = "eMMa";
    public static final String KEY_ID = "id";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_FORCE_START = "forceStart";
    private static final String EMPTY_VALUE = "--";

    private final Map<String, String> attrs;

    /**
     * Constructor
     *
     * @param attrs Push notification attributes from eMMa
     */
    public EmmaPushNotificationData(Map<String, String> attrs) {
        // The map is stored without a null check, so it must be non-null before any getter runs.
        this.attrs = attrs;
    }

    private String checkKeyAttrsOrEmpty(String key) {
        // An absent key gives "--". A key present with a null value still returns null.
        return this.attrs.getOrDefault(key, EMPTY_VALUE);
    }

    /**
     * Check if push notification is from EMMA sysytem
     *
     * @param data Push notification attributes
     * @return Return if push notification is from EMMA
     */
    public static boolean isEMMA(Map<String, String> data) {
        // Only the presence of the "eMMa" key decides. Its value is never read, and a null or
        // empty map gives false.
        return data != null && !data.isEmpty() && data.containsKey(KEY_EMMA);
    }

    /**
     * Returns the message of the push notification
     *
     * @return Message, or "--" if it is missing
     */
    public String getBody() {
        return checkKeyAttrsOrEmpty(KEY_MESSAGE);
    }

    public String getId() {
        return checkKeyAttrsOrEmpty(KEY_ID);
    }

    /**
     * The title comes from the productId entry, not from a title key.
     */
    public String getTitle() {
        return checkKeyAttrsOrEmpty(KEY_PRODUCT_ID);
    }
}
