package com.norrorex.chat.data.entities

import androidx.annotation.Keep
import okhttp3.ResponseBody

/**
 * Report content response wrapper
 */
@Keep
data class ReportData(
    val data: ResponseBody
)
