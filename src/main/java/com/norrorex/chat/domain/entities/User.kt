/*
 * Holds a user's hash, name, birth date, gender and email, all nullable.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class User (
    val hash: String?,
    val name: String?,
    val birth_date: String?,
    val gender: String?,
    val email: String?
)
