/*
 * Maps campaign click action types to and from their string codes.
 */
package io.emma.android.enums

import kotlin.jvm.JvmStatic

/**
 * This enumeration defines all possible click action types available in EMMA handled campaigns.
 */
enum class CampaignClickType(private val type: String) {
    /**
     * CHANGE_URL's code is "url_change", not a form of its name.
     */
    TAP("tap"), DEEPLINK("deeplink"), CUSTOM_URL("custom_url"), CHANGE_URL("url_change");

    override fun toString(): String {
        return type
    }

    companion object {
        @JvmStatic
        fun fromString(type: String?): CampaignClickType? {
            // Matching is case-sensitive, so "TAP" or null gives null rather than an error.
            return when (type) {
                "tap" -> TAP
                "deeplink" -> DEEPLINK
                "custom_url" -> CUSTOM_URL
                "url_change" -> CHANGE_URL
                else -> null
            }
        }
    }
}
