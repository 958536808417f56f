package com.norrorex.chat.data.entities

import androidx.annotation.Keep

/**
 * User sent ongoing medication response descriptor wrapper
 */
@Keep
data class PostMedicationResponse(
    val data: ExternalMedication?
)
