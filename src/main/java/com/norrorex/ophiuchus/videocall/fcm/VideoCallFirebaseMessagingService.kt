/*
 * Receives Firebase Cloud Messaging pushes and forwards each one through the companion function to
 * VideoCallClient.handlePush.
 */
package com.norrorex.ophiuchus.videocall.fcm

import android.util.Log

import androidx.annotation.Keep

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norrorex.ophiuchus.videocall.VideoCallClient

@Keep
internal class VideoCallFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.i("FCMVideoCall", "onMessageReceived() Push received on video call library")
        Companion.onMessageReceived(remoteMessage)
    }

    /**
     * The new token is only logged here and is neither stored nor sent anywhere.
     */
    override fun onNewToken(token: String) {
        Log.i("FCMVideoCall", "onNewToken()")

        super.onNewToken(token)
    }

    companion object {

        /**
         * Gives code outside this service the same entry point for a received message; a push
         * arriving through the service is logged twice.
         */
        fun onMessageReceived(message: RemoteMessage?) {
            Log.i("FCMVideoCall", "onMessageReceived() Push received on video call library")
            VideoCallClient.handlePush(message)
        }
    }
}
