package com.norrorex.chat.data.entities

import androidx.annotation.Keep
import okhttp3.ResponseBody

/**
 * Prescription content response wrapper
 */
@Keep
data class PrescriptionData(
    val data: ResponseBody
)
