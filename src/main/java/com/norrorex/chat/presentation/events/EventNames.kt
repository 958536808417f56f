/*
 * Defines the event names that screens send as analytics-style broadcasts, each kept by @Keep so
 * code shrinking leaves them in place.
 */
package com.norrorex.chat.presentation.events

import androidx.annotation.Keep

/**
 * Bundle key for the event name; AllergiesActivity puts ALLERGIES_VIEW under it in its local
 * broadcast.
 */
@Keep
const val EVENT_KEY = "event_key"
@Keep
const val CHAT_VIEW = "chat_view"
@Keep
const val MEDICAL_HISTORY_VIEW = "medical_history_view"
@Keep
const val PROFESSIONAL_PROFILE_VIEW = "professional_profile_view"
@Keep
const val ALLERGIES_VIEW = "allergies_view"
@Keep
const val ILLNESSES_VIEW = "illnesses_view"
@Keep
const val MEDICATIONS_VIEW = "medications_view"
@Keep
const val RECIPES_VIEW = "recipes_view"
@Keep
const val REPORTS_VIEW = "reports_view"
@Keep
const val VIDEOCALL_STARTED = "videocall_started"
@Keep
const val VIDEOCALL_ENDED = "videocall_ended"
@Keep
const val CHAT_MESSAGE_SENT = "chat_message_sent"
@Keep
const val CHAT_MESSAGE_RECEIVED = "chat_message_received"
@Keep
const val CALL_STARTED = "call_started"
@Keep
const val CALL_ENDED = "call_ended"
