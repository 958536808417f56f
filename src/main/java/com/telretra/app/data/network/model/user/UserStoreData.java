package com.telretra.app.data.network.model.user;

import java.util.HashMap;
import java.util.Map;

/**
 * A user kept as a string-keyed attribute map. getAttrs returns this map as it is.
 */
public class UserStoreData {
    private static final String KEY_USER_AGE = "age";
    private static final String KEY_USER_COMPANY = "company";
    private static final String KEY_USER_FIRST_NAME = "firstName";
    private static final String KEY_USER_LAST_NAME = "lastName";
    private static final String KEY_USER_EMAIL = "email";

    private final Map<String, Object> attrs;

    /**
     * age is a primitive long, so the map stores a boxed Long that getLongFromKey can cast back.
     */
    public UserStoreData(String firstName, String lastName, String company, long age, String email) {
        this.attrs = new HashMap<>();
        this.attrs.put(KEY_USER_FIRST_NAME, firstName);
        this.attrs.put(KEY_USER_LAST_NAME, lastName);
        this.attrs.put(KEY_USER_COMPANY, company);
        this.attrs.put(KEY_USER_AGE, age);
        this.attrs.put(KEY_USER_EMAIL, email);
    }

    /**
     * Keeps the given map itself, so later changes to that map show up in the getters.
     */
    public UserStoreData(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    private String getStringFromKey(String key) {
        // A missing key or a null value reads as an empty string. Non-string values are converted
        // through toString.
        Object value = this.attrs.get(key);
        return value != null ? value.toString() : "";
    }

    private long getLongFromKey(String key) {
        // A null map, an empty map, a missing key or a null value gives -1. A stored age must be a
        // Long, because the cast does not convert an Integer.
        return this.attrs != null && !this.attrs.isEmpty() && this.attrs.get(key) != null ? (Long) this.attrs.get(key) : -1;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public long getAge() {
        return getLongFromKey(KEY_USER_AGE);
    }

    public String getCompany() {
        return getStringFromKey(KEY_USER_COMPANY);
    }

    public String getFirstName() {
        return getStringFromKey(KEY_USER_FIRST_NAME);
    }

    public String getLastName() {
        return getStringFromKey(KEY_USER_LAST_NAME);
    }

    public String getEmail() {
        return getStringFromKey(KEY_USER_EMAIL);
    }
}
