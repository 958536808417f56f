/*
 * Describes a professional with mutable fields: identity and profile text are non-null, while
 * room, speciality, collegiate number and license may be absent.
 */
package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

@Keep
data class Professional(
    var id: Long,
    var hash : String,
    var status : String,
    var is_available:Boolean,
    var avatar: String,
    var name: String,
    var title: String,
    var overview: String,
    var room: Room?,
    var speciality: Speciality?,
    var collegiate_number: String?,
    val license: License?,
) {

    /**
     * Both fields default to null, so it can be built with no arguments.
     */
    @Keep
    data class Speciality(
        var id : Int? = null,
        var name : String? = null,
    )
}
