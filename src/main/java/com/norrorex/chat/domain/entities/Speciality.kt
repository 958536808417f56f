/*
 * Mutable holder for a speciality's id and name, both null at first.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
class Speciality {
    var id: Int? = null
    var name: String? = null
}
