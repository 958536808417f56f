package com.norrorex.chat.data.entities

import androidx.annotation.Keep
import com.norrorex.chat.domain.entities.User

/**
 * User data response descriptor wrapper
 */
@Keep
data class UserDataResponse(
    val data: User?
)
