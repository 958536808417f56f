package com.norrorex.ophiuchus.videocall

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.norrorex.ophiuchus.videocall.datasource.repositories.Repository
import com.norrorex.ophiuchus.videocall.domain.models.IncomingCall
import com.norrorex.ophiuchus.videocall.fcm.FCMHandler

/**
 * Entry point of the video call module. The host calls init once, with the signed-in user's token,
 * before pushes or socket events are handed on.
 */
object VideoCallClient {

    var context: Context? = null

    var callInProgress: Boolean = false

    var ownAvatar: String? = null

    var returnIntent: Intent? = null

    fun init(context: Context, tokenType: String?, accessToken: String?) {
        this.context = context.applicationContext
        Repository.preferences = context.getSharedPreferences("videocall", Context.MODE_PRIVATE)
        Repository.tokenType = tokenType
        Repository.accessToken = accessToken
    }

    fun handlePush(message: RemoteMessage?) {
        FCMHandler.handlePush(message, context ?: return)
    }

    fun handleIncomingCall(incomingCall: IncomingCall) {
        FCMHandler.handleIncomingCall(incomingCall, context ?: return)
    }

    /**
     * Tells the host about a call event through a local broadcast of action
     * mediquovc_broadcast_on_event, with the event name and its details as extras.
     */
    fun sendEventBroadcast(
        event: String,
        source: String? = null,
        callId: String? = null,
        professionalHash: String? = null,
        locationScreen: String? = null
    ) {
        val context = context ?: return
        val intent = Intent(context.getString(R.string.mediquovc_broadcast_on_event)).apply {
            putExtra("event", event)
            putExtra("source", source)
            putExtra("callId", callId)
            putExtra("professionalHash", professionalHash)
            putExtra("locationScreen", locationScreen)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
