/*
 * Holds a medication's name with optional posology and details.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class Medication(
    val id: Long,
    var name: String,
    var posology: String?,
    var details: String?
)
