/*
 * Holds a condition with an optional description, diagnosis date and resolution date.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Disease(
    val id: Long,
    var name: String,
    var description: String?,
    var diagnosisDate: Date?,
    var resolutionDate: Date?,
)
