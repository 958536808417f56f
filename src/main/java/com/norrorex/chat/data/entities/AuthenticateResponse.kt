/*
 * Data class pairing a nullable access token with its nullable token type.
 */
package com.norrorex.chat.data.entities

import androidx.annotation.Keep

@Keep
data class AuthenticateResponse(
	val access_token: String?,
	val token_type: String?
)
