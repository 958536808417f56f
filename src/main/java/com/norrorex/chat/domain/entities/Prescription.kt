/*
 * Holds a prescription record in which every field, including the nested professional, is
 * nullable.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class Prescription(
    val uuid: String?,
    val professional: Professional?,
    val active_substances: List<String>?,
    val prescribed_at: String?,
) {
    /**
     * This nested type is separate from the top-level Professional type.
     */
    @Keep
    data class Professional(
        val hash: String?,
        val avatar: String?,
        val name: String?
    )
}
