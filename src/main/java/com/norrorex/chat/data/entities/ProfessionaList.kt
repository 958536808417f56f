package com.norrorex.chat.data.entities

import androidx.annotation.Keep
import com.norrorex.chat.domain.entities.Professional

/**
 * Professional array response descriptor wrapper
 */
@Keep
data class ProfessionaList(
    val data: List<Professional>?
)
