package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

/**
 * One row of the chat: type 0/1 text, 2 date, 3 typing, 4/5 image, 6/7 file, 8/9 text without
 * time, 10/11 other; even types are the professional's, odd ones the user's.
 */
@Keep
data class ChatMessage(
    val type: Int,
    val time: Long?,
    var status: Int?,
    val string: String?,
    val thumbUrl: String? = null,
    val imageUrl: String? = null,
    val imageWidth: Long? = null,
    val imageHeight: Long? = null,
    val fileName: String? = null,
    val fileUrl: String? = null,
    val fileSize: Long? = null,
    val id: String? = null,
)
