/*
 * Wraps a single nullable status string for a room.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class RoomStatus (
    val status: String?
)
