/*
 * Holds an optional organization name plus optional color and background color strings.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class Organization(
    val name: String?,
    val color: String?,
    val background_color: String?
)
