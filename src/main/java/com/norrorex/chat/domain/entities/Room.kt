/*
 * Holds a chat room's id, last message, pending message count and status.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class Room(
    var id: Int?,
    val last_message: LastMessage,
    val pending_messages: Long?,
    val status: String?
)
