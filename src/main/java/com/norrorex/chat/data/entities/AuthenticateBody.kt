/*
 * Data class wrapping one nullable code string; @Keep stops shrinkers removing or renaming it.
 */
package com.norrorex.chat.data.entities

import androidx.annotation.Keep

@Keep
data class AuthenticateBody(val code: String?)
