package com.norrorex.chat.data.entities

import androidx.annotation.Keep
import com.norrorex.chat.domain.entities.Report

/**
 * Report array response descriptor wrapper
 */
@Keep
data class GetReportsResponse(
    val data: List<Report>
)
