package com.norrorex.chat.data.entities

import androidx.annotation.Keep

/**
 * User sent allergy answer response descriptor wrapper
 */
@Keep
data class PostAllergyResponse(
    val data: ExternalAllergy
)
