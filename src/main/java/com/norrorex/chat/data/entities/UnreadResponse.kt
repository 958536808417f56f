package com.norrorex.chat.data.entities

import androidx.annotation.Keep

/**
 * Unread messages response descriptor wrapper
 */
@Keep
data class UnreadResponse(
    val meta: Meta?
) {
    @Keep
    data class Meta(val total: Int)
}
