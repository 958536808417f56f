/*
 * Models a call push as nested data classes whose fields are all nullable, so any key the payload
 * omits stays null.
 */
package com.norrorex.ophiuchus.videocall.domain.models

import androidx.annotation.Keep

@Keep
data class VideoCallRejectPush(
    val call: Call?,
    val module: String?,
    val permissions: Permissions?,
    val type: String?
) {
    @Keep
    data class Call(
        val room_id: Int?,
        val type: String?,
        val uuid: String?
    )

    @Keep
    data class Permissions(
        val audio: Boolean?,
        val video: Boolean?
    )
}
