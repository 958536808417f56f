package com.norrorex.chat.data.entities

import androidx.annotation.Keep

/**
 * User sent ongoing medication response descriptor wrapper
 */
@Keep
internal data class PostMedicationResponse(
    val data: ExternalMedication?
)
