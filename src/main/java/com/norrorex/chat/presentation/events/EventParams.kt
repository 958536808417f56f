/*
 * Defines the parameter keys that go with broadcast events, marked @Keep.
 */
package com.norrorex.chat.presentation.events

import androidx.annotation.Keep

@Keep
const val PRO_HASH = "professionalHash"
@Keep
const val SPECIALITY_ID = "specialityId"
@Keep
const val MESSAGE = "message"
