/*
 * Routes video call pushes. handlePush checks the raw "data" string of a Firebase message and
 * parses it into IncomingCall with Moshi, while handleIncomingCall runs the same routing for an
 * already parsed object. Both store a requested call in Repository.incomingCall. They send a local
 * broadcast for requested or rejected calls carrying the audio and video flags, and emit a
 * CallRequested event through VideoCallClient. A picked-up call closes VideoCallActivity while
 * Repository.sessionConnected is false and stops there. The other accepted cases end by starting
 * IncomingCallNotificationService with the type as the intent action.
 */
package com.norrorex.ophiuchus.videocall.fcm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.RemoteMessage
import com.norrorex.ophiuchus.videocall.R
import com.norrorex.ophiuchus.videocall.VideoCallClient
import com.norrorex.ophiuchus.videocall.datasource.repositories.Repository
import com.norrorex.ophiuchus.videocall.domain.models.IncomingCall
import com.norrorex.ophiuchus.videocall.service.IncomingCallNotificationService
import com.norrorex.ophiuchus.videocall.ui.VideoCallActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal object FCMHandler {

    fun handlePush(message: RemoteMessage?, context: Context) {
        val data = message?.data?.get("data")
        // The filter tests substrings of the raw JSON, not parsed fields, so "consultations" plus
        // any one of the three type names anywhere in the text lets it through; every other
        // message is only logged.
        if (!data.isNullOrEmpty() && data.contains("consultations") && (data.containsAny("call_requested", "call_rejected", "call_picked_up"))) {
            // A new Moshi is built for every push; KotlinJsonAdapterFactory lets it fill the
            // Kotlin class through reflection.
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

            val pushAdapter = moshi.adapter(IncomingCall::class.java)

            val push: IncomingCall? = pushAdapter.fromJson(data)
            push?.let {
                // Only a requested call replaces the stored incoming call; rejections and pickups
                // leave it as it was.
                if (it.type == "call_requested") {
                    Repository.incomingCall = it
                }
            }

            // This also uses the raw string, so the broadcast goes out even when parsing gave
            // null, and then both flags are false.
            if (!data.contains("call_picked_up")) {
                Log.i("FCMVideoCall", "sending broadcast: $data")
                sendLocalBroadcast(
                    context, when (data.contains("call_requested")) {
                        true -> "call_requested"
                        false -> "call_rejected"
                    }, push?.permissions?.audio, push?.permissions?.video
                )
            }

            when (push?.type) {
                "call_requested" -> {
                    // With a call already running, the request has still been stored and broadcast
                    // above, but it raises no event and starts no service.
                    if (VideoCallClient.callInProgress) {
                        return
                    }
                    Log.i("FCMVideoCall", "show notification in service: $data")
                    VideoCallClient.sendEventBroadcast(event = VideocallEvent.CallRequested, source = push?.type, callId = push?.call?.uuid)
                }
                "call_picked_up" -> {
                    // A pickup while this device has no connected session closes the call screen;
                    // the service is never started for pickups.
                    if (!Repository.sessionConnected) {
                        Log.i("FCMVideoCall", "dismiss notifications [call_picked_up]: $data")
                        VideoCallActivity.close()
                    }
                    return
                }
                "call_rejected" -> {
                    Log.i("FCMVideoCall", "dismiss notifications [call_rejected]: $data")
                }
                else -> {
                    // A null push or an unknown type stops here, after any broadcast already sent.
                    return
                }
            }

            // Only "call_requested" and "call_rejected" reach this line.
            handleIncomingPush(context, push?.type, push)

        } else {
            Log.i("FCMVideoCall", "onMessageReceived() other push received: $data")
        }
    }

    /**
     * Returns true if any argument occurs as a substring; it returns false when no arguments are
     * given.
     */
    private fun String.containsAny(vararg args: String): Boolean {
        return args.any { this.contains(it) }
    }

    private fun handleIncomingPush(context: Context, type: String?, push: IncomingCall?) {
        Log.i("IncomingCallService", "Intent to IncomingCallNotificationService")

        Intent(context, IncomingCallNotificationService::class.java).apply {
            action = type
            // The extra needs IncomingCall to be Parcelable or Serializable; the service reads the
            // payload under the "push" key.
            putExtra("push", push)
            context.startService(this)
        }
    }

    /**
     * Returns true without sending anything for types other than requested or rejected. Otherwise
     * it returns LocalBroadcastManager's result, which is true only if a receiver matched the
     * action string taken from resources.
     */
    private fun sendLocalBroadcast(context: Context, type: String?, audio: Boolean?, video: Boolean?): Boolean {
        val intent = when (type) {
            "call_requested" -> {
                Intent(context.getString(R.string.mediquovc_broadcast_on_call_requested))
            }
            "call_rejected" -> {
                Intent(context.getString(R.string.mediquovc_broadcast_on_call_rejected))
            }
            else -> return true
        }
        // Null permission flags are sent as false, so receivers always find both keys.
        val data = Bundle().apply {
            putBoolean("audio", audio ?: false)
            putBoolean("video", video ?: false)
        }
        intent.putExtras(data)

        return LocalBroadcastManager
            .getInstance(context)
            .sendBroadcast(intent)
    }

    /**
     * Unlike handlePush, this keys only on the parsed type and skips the callInProgress check. It
     * also handles "accept", which stores the call and starts the service with action "accept".
     */
    fun handleIncomingCall(incomingCall: IncomingCall, context: Context) {
        if (incomingCall.type == "call_requested") {
            Repository.incomingCall = incomingCall
        }

        // For "accept" or a null type, sendLocalBroadcast returns early without broadcasting.
        if (incomingCall.type != "call_picked_up") {
            sendLocalBroadcast(context, incomingCall.type, incomingCall.permissions?.audio, incomingCall.permissions?.video)
        }

        when (incomingCall.type) {
            "call_requested" -> {
                VideoCallClient.sendEventBroadcast(event = VideocallEvent.CallRequested, source = incomingCall.type, callId = incomingCall.call?.uuid)
            }
            "call_picked_up" -> {
                if (!Repository.sessionConnected) {
                    VideoCallActivity.close()
                }
                return
            }
            "call_rejected" -> {

            }
            "accept" -> {
                Repository.incomingCall = incomingCall
            }
            else -> {
                return
            }
        }

        handleIncomingPush(context, incomingCall.type, incomingCall)
    }
}
