/*
 * Holds a message's text, type, creation time as a string, and status.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class LastMessage(
    val string: String,
    val type: String,
    val createdAt: String,
    val status: Int,
    val fromUserHash: String?
)
