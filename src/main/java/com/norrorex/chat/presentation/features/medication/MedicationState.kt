/*
 * Describes what MedicationViewModel reports back to MedicationActivity.renderState: OnLoad with a
 * medication to show, Idle, or OnError with the exception whose message is toasted. Idle is a
 * singleton object with no data; the other two compare by their single value.
 */
package com.norrorex.chat.presentation.features.medication

import com.norrorex.chat.domain.entities.Medication

sealed class MedicationState {


    class OnLoad(val medication: Medication) : MedicationState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnLoad) return false

            if (medication != other.medication) return false

            return true
        }

        override fun hashCode(): Int {
            return medication.hashCode()
        }

        override fun toString(): String {
            return "OnLoad(medication=$medication)"
        }
    }


    object Idle : MedicationState()

    /**
     * Exception does not override equals, so two OnError states are equal only when they hold the
     * same exception instance.
     */
    class OnError(val exception: Exception) : MedicationState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnError) return false

            if (exception != other.exception) return false

            return true
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            return "OnError(exception=$exception)"
        }
    }
}
