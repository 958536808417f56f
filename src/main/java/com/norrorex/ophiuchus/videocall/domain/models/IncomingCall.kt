/*
 * Holds an incoming video call as a Parcelable model, with nested records for the call session,
 * the professional and the media permissions. The companion factory builds all of these records
 * from a CallInfo.
 */
package com.norrorex.ophiuchus.videocall.domain.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only isCaller and isProfessionalRoom have defaults (false); every other property must be passed,
 * though each may be null.
 */
@Keep
@Parcelize
data class IncomingCall(
    val type: String?,
    val module: String?,
    val call: Call?,
    val professional: Professional?,
    val isCaller: Boolean = false,
    val isProfessionalRoom: Boolean = false,
    val permissions: Permissions?
) : Parcelable {

    @Keep
    @Parcelize
    data class Call(
        val room_id: Int?,
        val type: String?,
        val uuid: String?,
        val session_id: String?,
        val token: String?,
    ) : Parcelable

    @Keep
    @Parcelize
    data class Professional(
        val avatar: String?,
        val hash: String?,
        val name: String?,
    ) : Parcelable

    @Keep
    @Parcelize
    data class Permissions(
        val audio: Boolean?,
        val video: Boolean?,
    ) : Parcelable

    companion object {

        /**
         * Maps CallInfo id to uuid and tokenId to token, and always leaves room_id null.
         */
        fun from(callInfo: CallInfo): IncomingCall {
            val call = Call(
                room_id = null,
                type = callInfo.callType,
                uuid = callInfo.id,
                session_id = callInfo.sessionId,
                token = callInfo.tokenId,
            )
            val professional = Professional(
                avatar = callInfo.avatar,
                hash = callInfo.userHash,
                name = callInfo.name,
            )
            // Type and module are fixed strings and isCaller is always true. Audio and video
            // permissions both start false, whatever the input.
            return IncomingCall(
                type = "call_requested",
                module = "consultations",
                call = call,
                professional = professional,
                isCaller = true,
                isProfessionalRoom = callInfo.isProfessionalRoom,
                permissions = Permissions(audio = false, video = false),
            )
        }
    }
}
