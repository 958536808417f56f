/*
 * Holds one call's participant and session data. Only isProfessionalRoom and callType are
 * non-null, and @Keep protects the class from code shrinking.
 */
package com.norrorex.ophiuchus.videocall.domain.models

import androidx.annotation.Keep

@Keep
data class CallInfo (

    val name: String?,

    val avatar: String?,

    val id: String?,

    val sessionId: String?,

    val tokenId: String?,

    val userHash: String?,

    val isProfessionalRoom: Boolean,

    val callType: String

)
