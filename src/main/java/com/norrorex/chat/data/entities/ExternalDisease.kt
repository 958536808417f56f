/*
 * Disease record with a fixed id, a mutable name, and a nullable description and diagnosis and
 * resolution date strings.
 */
package com.norrorex.chat.data.entities

import androidx.annotation.Keep

@Keep
data class ExternalDisease(
    val id: Long,
    var name: String,
    var description: String?,
    var diagnosis_date: String?,
    var resolution_date: String?,
)
