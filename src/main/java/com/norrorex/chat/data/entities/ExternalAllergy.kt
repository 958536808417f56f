/*
 * Allergy record with a fixed id, mutable name and severity, and nullable description.
 */
package com.norrorex.chat.data.entities

import androidx.annotation.Keep

@Keep
data class ExternalAllergy(
    val id: Long,
    var name: String,
    var severity: Long,
    var description: String?
)
