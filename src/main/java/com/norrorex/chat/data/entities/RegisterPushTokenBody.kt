package com.norrorex.chat.data.entities

import androidx.annotation.Keep

/**
 * Register device push token descriptor
 */
@Keep
data class RegisterPushTokenBody(
    val device_id: String?,
    val platform: String?,
    val token: String?
)
