/*
 * Wraps the SDK's network calls for installation, sign-in, sign-out, push tokens and unread
 * counts. Each call hands its repository work to AsyncRunner together with a failure handler and a
 * success handler. The session lives in SessionPreferences: authenticate writes the token type and
 * the JWT, isAuthenticated checks the JWT, and clearSession removes both and empties the
 * professionals file. ANDROID_ID identifies the device to the push token calls.
 */
package com.norrorex.chat.data

import android.content.Context
import android.provider.Settings
import app.chat.AsyncRunner
import app.chat.InstallationInfoProvider
import app.chat.InstallationRepositoryImpl
import app.chat.PrefKey
import app.chat.PreferencesStore2
import app.chat.ProfessionalPreferences
import app.chat.PushTokenRepository
import app.chat.SessionPreferences
import app.chat.UserRepositoryImpl
import com.norrorex.chat.data.entities.AuthenticateBody
import com.norrorex.chat.data.entities.RegisterPushTokenBody

/**
 * Installation, session and push token of the SDK: each call runs in the background and answers
 * its callback on the main thread.
 */
class AuthHelper(
    private val context: Context,
    private val apiKey: String,
    private val asyncRunner: AsyncRunner,
    private val installationRepository: InstallationRepositoryImpl,
    private val userRepository: UserRepositoryImpl,
    private val pushTokenRepository: PushTokenRepository,
    private val installationInfoProvider: InstallationInfoProvider,
    private val sessionPreferences: SessionPreferences,
    private val preferencesStore: PreferencesStore2,
    private val professionalPreferences: ProfessionalPreferences,
) {
    interface Callback {
        fun onFailure(reason: String?)
        fun onSuccess()
    }

    /**
     * isAuthenticated checks only this value. authenticate stores an empty string when the
     * response has no access_token, and that empty string still counts as authenticated.
     */
    val accessToken: String?
        get() = sessionPreferences.jwt

    /**
     * The device id is read again on every use, and both push token calls send it.
     */
    private val deviceId: String?
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun isAuthenticated(): Boolean = accessToken != null

    /**
     * Keeps the API key for the request headers, then registers this installation.
     */
    fun putInstallation(callback: Callback) {
        // The key is stored even when the install then fails.
        sessionPreferences.storeValue(PrefKey.API_KEY, apiKey)
        asyncRunner.runAsync(
            { installationRepository.install(installationInfoProvider.buildInstallationBody()) },
            { callback.onFailure(it.message) },
            { callback.onSuccess() }
        )
    }

    fun authenticate(code: String, callback: Callback) {
        asyncRunner.runAsync(
            { installationRepository.authenticate(AuthenticateBody(code)) },
            { callback.onFailure(it.message) },
            {
                // A missing field is stored as an empty string rather than removed.
                sessionPreferences.storeValue(PrefKey.TOKEN_TYPE, it.token_type ?: "")
                sessionPreferences.storeValue(PrefKey.NORROREX_JWT, it.access_token ?: "")
                callback.onSuccess()
            }
        )
    }

    /**
     * Ends the session on the server and drops the push token, then forgets the token and the
     * cached professionals whatever the server said.
     */
    fun deAuthenticate(callback: Callback) {
        asyncRunner.runAsync(
            {
                // Both calls run in one background block, so if deletePushToken throws, unregister
                // does not run; the failure path below still clears the session.
                pushTokenRepository.deletePushToken(deviceId)
                installationRepository.unregister()
            },
            {
                clearSession()
                callback.onFailure(it.message)
            },
            {
                clearSession()
                callback.onSuccess()
            }
        )
    }

    fun registerPushToken(token: String, callback: Callback) {
        asyncRunner.runAsync(
            { pushTokenRepository.registerPushToken(RegisterPushTokenBody(deviceId, "android", token)) },
            { callback.onFailure(it.message) },
            { callback.onSuccess() }
        )
    }

    fun getUnreadMessageCount(onResult: (Int) -> Unit) {
        // Any failure yields 0 instead of an error.
        asyncRunner.runAsync({ userRepository.fetchUnreadMessageCount() }, { onResult(0) }, onResult)
    }

    private fun clearSession() {
        sessionPreferences.preferences.edit()
            .remove(PrefKey.NORROREX_JWT.key)
            .remove(PrefKey.TOKEN_TYPE.key)
            .commit()
        // commit writes synchronously on the thread running the handler. This second preferences
        // file is cleared entirely, not key by key.
        context.getSharedPreferences("norroRexSDKProd_doctors", Context.MODE_PRIVATE).edit().clear().commit()
    }
}
