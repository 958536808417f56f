/*
 * Holds a date pattern with a numeric time-zone offset and three doctor status strings, all marked
 * @Keep.
 */
package com.norrorex.chat.presentation.common

import androidx.annotation.Keep

object PresentationConstants {
    @Keep
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZ"

    @Keep
    const val DOCTOR_STATUS_OFFLINE = "offline"
    @Keep
    const val DOCTOR_STATUS_ONLINE = "online"
    @Keep
    const val DOCTOR_STATUS_BUSY = "busy"
}
