/*
 * Process-wide holder for session state: the token type, access token and API key, plus the
 * current incoming call and the last call id. preferences must be assigned before any token getter
 * or setter reaches it. Each token is cached in memory and persisted to SharedPreferences. A
 * getter returns the cached value, or falls back to disk without filling the cache.
 */
package com.norrorex.ophiuchus.videocall.datasource.repositories

import android.content.SharedPreferences
import com.norrorex.ophiuchus.videocall.domain.models.IncomingCall

internal object Repository {

    lateinit var preferences: SharedPreferences

    private var cachedTokenType: String? = null
    private var cachedAccessToken: String? = null
    private var cachedApyKey: String? = null

    var sessionConnected: Boolean = false

    /**
     * Setting null clears the cache and removes the key. apply() writes to disk asynchronously,
     * while the cache updates at once.
     */
    var tokenType: String?
        get() =
            cachedTokenType ?: run {
                preferences.takeIf { it.contains("token_type") }?.getString("token_type", null)
            }
        set(value) {
            cachedTokenType = value
            (value?.let {
                preferences.edit().putString("token_type", it)
            } ?: run {
                preferences.edit().remove("token_type")
            }).apply()
        }

    var accessToken: String?
        get() =
            cachedAccessToken ?: run {
                preferences.takeIf { it.contains("access_token") }?.getString("access_token", null)
            }
        set(value) {
            cachedAccessToken = value
            (value?.let {
                preferences.edit().putString("access_token", it)
            } ?: run {
                preferences.edit().remove("access_token")
            }).apply()
        }

    var apyKey: String?
        get() =
            cachedApyKey ?: run {
                preferences.takeIf { it.contains("api_key") }?.getString("api_key", null)
            }
        set(value) {
            cachedApyKey = value
            // putString with null removes the key under the SharedPreferences contract, so null
            // behaves here as it does in the other setters.
            preferences.edit().putString("api_key", value).apply()
        }

    /**
     * A non-null call copies its uuid into lastCallId, which becomes null if value.call is null.
     * Setting null keeps lastCallId, so the id outlives the cleared call.
     */
    var incomingCall: IncomingCall? = null
        set(value) {
            if (value != null) {
                lastCallId = value.call?.uuid
            }

            field = value
        }

    var lastCallId: String? = null
}
