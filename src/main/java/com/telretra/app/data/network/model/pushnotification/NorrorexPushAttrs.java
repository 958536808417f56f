/*
 * Holds the string keys, channel names and default id used for push attributes that carry the
 * Norrorex value.
 */
package com.telretra.app.data.network.model.pushnotification;

import java.util.Arrays;

import java.util.List;

/**
 * Keys and channel names for Norrorex push attributes.
 */
public class NorrorexPushAttrs {
    public static final String NORROREX_VALUE = "Norrorex";
    public static final int DEFAULT_MEDICAL_CHAT_ID = 123456;
    public static final String CHANNEL_MEDICAL_CHAT = "Channel medical chat";
    public static final String CHANNEL_MEDICAL_CHAT_PREMIUM = "Channel medical chat premium";
    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_ORGANIZATION = "organization";
    public static final String KEY_PROFESSIONAL = "professional";
    public static final String KEY_ORGANIZATION_API_KEY = "api_key";

    /**
     * Returns a fixed-size list of three keys: room id, organization and professional.
     * KEY_ORGANIZATION_API_KEY is not among them, and calling add or remove on the list throws
     * UnsupportedOperationException.
     */
    public static List<String> getAllKeys() {
        return Arrays.asList(
                KEY_ROOM_ID,
                KEY_ORGANIZATION,
                KEY_PROFESSIONAL
        );
    }
}
