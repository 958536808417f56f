/*
 * Entry point of the chat SDK. initialize stores the application context, sets up ServiceLocator
 * and registers the installation, and only when that succeeds does it create the instance that
 * getInstance returns. authenticate signs the user in, starts the video call client with the
 * stored session and resumes the user socket. deAuthenticate closes the socket and ends the
 * session. The instance methods either forward to AuthHelper or start the medical history screen.
 */
package com.norrorex.chat

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import app.chat.PrefKey
import app.chat.ServiceLocator
import com.norrorex.chat.data.AuthHelper
import com.norrorex.chat.presentation.features.history.MedicalHistoryActivity
import com.norrorex.ophiuchus.videocall.VideoCallClient

/**
 * The SDK's entry: initialize once with the API key, then authenticate the user.
 */
@Keep
class NorrorexSDK private constructor() {

    fun registerPushToken(token: String) {
        // The result is dropped, because NoOpCallback ignores both success and failure.
        ServiceLocator.getAuthHelper().registerPushToken(token, NoOpCallback)
    }

    fun openMedicalHistory(context: Context) {
        // NEW_TASK lets this start from a context that is not an activity, such as the application
        // context.
        context.startActivity(Intent(context, MedicalHistoryActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun getUnreadMessagesCount(listener: NorrorexUnreadMessagesListener) {
        // On a failed fetch AuthHelper passes 0, so the listener receives 0 both then and when
        // nothing is unread.
        ServiceLocator.getAuthHelper().getUnreadMessageCount { listener.onResponse(it) }
    }

    private object NoOpCallback : AuthHelper.Callback {
        override fun onFailure(reason: String?) {}
        override fun onSuccess() {}
    }

    companion object {
        private var instance: NorrorexSDK? = null
        private var appContext: Context? = null

        @JvmStatic
        fun getInstance(): NorrorexSDK? = instance

        /**
         * Registers this installation with the API key; the instance exists once that succeeded.
         */
        @JvmStatic
        fun initialize(context: Context, apiKey: String, listener: NorrorexInitListener) {
            appContext = context.applicationContext
            ServiceLocator.init(context.applicationContext, apiKey)
            ServiceLocator.getAuthHelper().putInstallation(object : AuthHelper.Callback {
                override fun onFailure(reason: String?) = listener.onFailure(reason)
                override fun onSuccess() {
                    // The instance is set only on success, so getInstance stays null after a
                    // failed initialize.
                    instance = NorrorexSDK()
                    listener.onSuccess()
                }
            })
        }

        /**
         * Signs the user in; the video calls that reach the chat socket then ring with this session.
         */
        @JvmStatic
        fun authenticate(code: String, listener: NorrorexAuthenticateListener) {
            ServiceLocator.getAuthHelper().authenticate(code, object : AuthHelper.Callback {
                override fun onFailure(reason: String?) = listener.onFailure(reason)
                override fun onSuccess() {
                    val session = ServiceLocator.getTokenStore()
                    // appContext!! requires initialize to have run first. The token type is read
                    // under the same TOKEN_TYPE key that AuthHelper.authenticate stores.
                    VideoCallClient.init(appContext!!, session.preferences.getString(PrefKey.TOKEN_TYPE.key, null), session.jwt)
                    ServiceLocator.userSocket.onResume()
                    listener.onSuccess()
                }
            })
        }

        @JvmStatic
        fun deAuthenticate() {
            // The socket closes at once, before the background de-authentication runs.
            ServiceLocator.userSocket.onDestroy()
            ServiceLocator.getAuthHelper().deAuthenticate(NoOpCallback)
        }
    }
}
