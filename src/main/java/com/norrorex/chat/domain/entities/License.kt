/*
 * Pairs an optional license name with an optional Organization.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class License(
    val name: String?,
    val organization: Organization?
)
