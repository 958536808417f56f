/*
 * Holds a read-only professional profile where every field is nullable, and speciality_id is kept
 * as a string.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class ProfessionalProfile(
    val hash: String?,
    val speciality_id: String?,
    val name: String?,
    val avatar: String?,
    val title: String?,
    val overview: String?,
    val status: String?
)
