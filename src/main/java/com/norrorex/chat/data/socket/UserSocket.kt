/*
 * Bridges Socket.IO call events to the video call client. onResume connects the socket when needed
 * and registers the listeners, and onDestroy removes them and disconnects; with a null socket both
 * do nothing. Each call event's first argument is turned into a string, parsed by Gson into an
 * IncomingCall and passed to handleIncomingCall, while payloads that fail to parse are dropped.
 */
package com.norrorex.chat.data.socket

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norrorex.ophiuchus.videocall.VideoCallClient
import com.norrorex.ophiuchus.videocall.domain.models.IncomingCall
import io.socket.client.Socket
import io.socket.emitter.Emitter

@Keep
class UserSocket(private val socket: Socket?, private val videoCallClient: VideoCallClient) {

    private val onConnectListener = Emitter.Listener { }

    private val onDisconnectListener = Emitter.Listener { }

    /**
     * With no arguments, firstOrNull() gives null, whose toString() is "null"; Gson reads that as
     * JSON null, so no call is forwarded.
     */
    private val onCallRequestedListener = Emitter.Listener { os ->
        mapCall(os.firstOrNull().toString())?.let {
            videoCallClient.handleIncomingCall(it)
        }
    }

    private val onCallRejectedListener = Emitter.Listener { os ->
        mapCall(os.firstOrNull().toString())?.let {
            videoCallClient.handleIncomingCall(it)
        }
    }

    private val onCallPickedUpListener = Emitter.Listener { os ->
        mapCall(os.firstOrNull().toString())?.let {
            videoCallClient.handleIncomingCall(it)
        }
    }

    /**
     * Returns null for malformed JSON; a new Gson instance is built on every call.
     */
    private fun mapCall(json: String): IncomingCall? {
        return try {
            Gson().fromJson(json, IncomingCall::class.java)
        } catch (ex: JsonSyntaxException) {
            null
        }
    }

    private fun offEvents() {
        socket?.off("connect", onConnectListener)
        socket?.off("disconnect", onDisconnectListener)
        socket?.off("call_requested", onCallRequestedListener)
        socket?.off("call_rejected", onCallRejectedListener)
        socket?.off("call_picked_up", onCallPickedUpListener)
    }

    /**
     * Removing first means repeated onResume calls leave one registration per event instead of
     * duplicate handlers.
     */
    private fun onEvents() {
        offEvents()
        socket?.on("connect", onConnectListener)
        socket?.on("disconnect", onDisconnectListener)
        socket?.on("call_requested", onCallRequestedListener)
        socket?.on("call_rejected", onCallRejectedListener)
        socket?.on("call_picked_up", onCallPickedUpListener)
    }

    fun onDestroy() {
        offEvents()
        socket?.let {
            if (it.connected()) {
                it.disconnect()
            }
        }
    }

    fun onResume() {
        socket?.let {
            if (!it.connected()) {
                it.connect()
            }
        }
        onEvents()
    }
}
