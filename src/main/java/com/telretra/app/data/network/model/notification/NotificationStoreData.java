/*
 * Keeps a notification's id, title, body and date in one string-keyed map, built from the four
 * values or taken from a caller's map. Getters read it back, with text fields as strings and the
 * date as a Long, and getAttrs returns that same map.
 */
package com.telretra.app.data.network.model.notification;

import java.util.HashMap;
import java.util.Map;

public class NotificationStoreData {
    public static final String KEY_NOTIFICATIONS_DATE = "date";
    private static final String KEY_NOTIFICATIONS_ID = "id";
    private static final String KEY_NOTIFICATIONS_TITLE = "title";
    private static final String KEY_NOTIFICATIONS_BODY = "body";

    private final Map<String, Object> attrs;

    public NotificationStoreData(String id, String title, String body, Long date) {
        this.attrs = new HashMap<>();
        this.attrs.put(KEY_NOTIFICATIONS_ID, id);
        this.attrs.put(KEY_NOTIFICATIONS_TITLE, title);
        this.attrs.put(KEY_NOTIFICATIONS_BODY, body);
        this.attrs.put(KEY_NOTIFICATIONS_DATE, date);
    }

    public NotificationStoreData(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    private String getStringFromKey(String key) {
        // A missing key or a null value reads as an empty string, and any other value goes through
        // toString.
        return this.attrs.get(key) != null ? this.attrs.get(key).toString() : "";
    }

    private Long getLongFromKey(String key) {
        // A null map, an empty map or a missing key gives null. A present date must be a Long,
        // because the cast does not convert an Integer.
        return this.attrs != null && !this.attrs.isEmpty() && this.attrs.containsKey(key) ? (Long) this.attrs.get(key) : null;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public Long getDate() {
        return getLongFromKey(KEY_NOTIFICATIONS_DATE);
    }

    public String getID() {
        return getStringFromKey(KEY_NOTIFICATIONS_ID);
    }

    public String getTitle() {
        return getStringFromKey(KEY_NOTIFICATIONS_TITLE);
    }

    public String getBody() {
        return getStringFromKey(KEY_NOTIFICATIONS_BODY);
    }
}
