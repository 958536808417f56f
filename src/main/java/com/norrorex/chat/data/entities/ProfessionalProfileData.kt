package com.norrorex.chat.data.entities

import androidx.annotation.Keep
import com.norrorex.chat.domain.entities.ProfessionalProfile

/**
 * Professional profile response descriptor wrapper
 */
@Keep
data class ProfessionalProfileData(
    val data: ProfessionalProfile?
)
