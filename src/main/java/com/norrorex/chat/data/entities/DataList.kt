package com.norrorex.chat.data.entities

import androidx.annotation.Keep

/**
 * List response descriptor wrapper
 */
@Keep
data class DataList<T>(
    val data: List<T>
)
