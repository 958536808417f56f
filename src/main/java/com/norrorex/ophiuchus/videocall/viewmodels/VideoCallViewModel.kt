package com.norrorex.ophiuchus.videocall.viewmodels

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrorex.ophiuchus.videocall.VideoCallClient
import com.norrorex.ophiuchus.videocall.datasource.Permission
import com.norrorex.ophiuchus.videocall.datasource.Permissions
import com.norrorex.ophiuchus.videocall.datasource.repositories.Repository
import com.norrorex.ophiuchus.videocall.domain.models.IncomingCall
import com.norrorex.ophiuchus.videocall.domain.repositories.CallsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val LOG_TAG = "VideoCallViewModel"

/**
 * ViewModel of the video call screen
 */
internal class VideoCallViewModel(
    client: VideoCallClient,
    private val repository: Repository,
    private val callsRepository: CallsRepository
) : ViewModel() {

    /**
     * Whether the call has been picked up
     * @see onCallAccepted
     */
    internal var isInCall = false
        private set

    /**
     * The publisher stream id
     */
    internal var publisherStreamId: String? = null
        private set

    fun onVideocallAccepted() {}

    fun onVideocallDeclined() {}

    /**
     * An event that indicates that the call has ended
     */
    private val mutableCallEnded = MutableLiveData<Boolean>()
    val callEnded: LiveData<Boolean> = mutableCallEnded

    /**
     * An event that indicates that the call has been rejected
     */
    private val mutableCallRejected = MutableLiveData<Boolean>()
    val callRejected: LiveData<Boolean> = mutableCallRejected

    /**
     * Get the caller data
     */
    val contact: IncomingCall.Professional? = repository.incomingCall?.professional
    val incomingCall: IncomingCall? = repository.incomingCall

    /**
     * Get the call id
     */
    val lastCallId: String? = repository.lastCallId

    /**
     * States if call is video or audio only
     */
    val isVideoCall: Boolean = repository.incomingCall?.call?.type == "video"

    /**
     * Own participant data
     */
    val ownAvatar: String? = client.ownAvatar

    val returnIntent: Intent? = client.returnIntent

    /**
     * Hang up the call
     */
    fun hangUpCall() {
        Log.d(LOG_TAG, "hangUpCall()")
        // Main dispatcher because a LiveData value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            // Read before incomingCall is cleared below; a null uuid is still passed on.
            val uuid: String? = repository.incomingCall?.call?.uuid
            callsRepository.hangUpCall(uuid)
            repository.incomingCall = null
            // callEnded is posted about one second after the hang-up request returns.
            delay(1000)
            mutableCallEnded.value = true
        }
    }

    /**
     * Pick up an incoming call
     */
    fun pickUpCall() {
        Log.d(LOG_TAG, "pickUpCall()")
        viewModelScope.launch(Dispatchers.Main) {
            val uuid: String? = repository.incomingCall?.call?.uuid
            val successfulCall = callsRepository.pickUpCall(uuid)
            // A failed pick-up is reported as call ended; success posts false.
            mutableCallEnded.value = successfulCall != true
        }
    }

    /**
     * Reject an incoming call
     */
    fun rejectCall(isAudioEnabled: Boolean?, isVideoEnabled: Boolean?) {
        Log.d(LOG_TAG, "rejectCall()")
        viewModelScope.launch(Dispatchers.Main) {
            val uuid: String? = repository.incomingCall?.call?.uuid
            val permissions = Permission(
                Permissions(isAudioEnabled, isVideoEnabled)
            )
            callsRepository.rejectCall(uuid, permissions)
            // Cleared before the delay, so reads during that second already see null.
            repository.incomingCall = null
            delay(1000)
            mutableCallRejected.value = true
        }
    }

    /**
     * Set the incomingCall to null
     */
    fun onActivityFinished() {
        // Also cleared by hangUpCall and rejectCall; this covers finishing without either.
        repository.incomingCall = null
    }

    /**
     * when the publisher stream is created, we attach it to [publisherStreamId]
     */
    fun onPublisherStreamStarted(publisherStreamId: String?) {
        // Stored as given, including null.
        this.publisherStreamId = publisherStreamId
    }

    /**
     * Call accepted changes the state of [isInCall] to true
     */
    fun onCallAccepted() {
        Log.d(LOG_TAG, "onCallAccepted()")
        isInCall = true
    }
}
