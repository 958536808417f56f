package com.norrorex.chat.data.entities

import androidx.annotation.Keep

/**
 * User sent allergy answer response descriptor wrapper
 */
@Keep
internal data class PostAllergyResponse(
    val data: ExternalAllergy
)
