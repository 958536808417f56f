package com.norrorex.chat.data.entities

import androidx.annotation.Keep

/**
 * User sent pathology response descriptor wrapper
 */
@Keep
data class PostDiseaseResponse(
    val data: ExternalDisease?
)
