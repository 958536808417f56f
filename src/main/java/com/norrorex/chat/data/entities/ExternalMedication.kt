/*
 * Medication record with a fixed id, a mutable name, and nullable posology and description.
 */
package com.norrorex.chat.data.entities

import androidx.annotation.Keep

@Keep
data class ExternalMedication(
    val id: Long,
    var name: String,
    var posology: String?,
    var description: String?
)
