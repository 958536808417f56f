package com.norrorex.chat.data.entities

import androidx.annotation.Keep
import com.norrorex.chat.domain.entities.RoomStatus

/**
 * Room status response descriptor wrapper
 */
@Keep
data class RoomData(
    val data: RoomStatus?
)
