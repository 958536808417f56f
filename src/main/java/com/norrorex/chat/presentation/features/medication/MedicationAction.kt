/*
 * Lists the requests MedicationActivity passes to MedicationViewModel.onEvent: load or delete by
 * id, or put or post a medication. Each case compares and hashes by its single value. So two
 * LoadMedication(5) are equal, and two PutMedication holding equal medications match even when
 * built separately.
 */
package com.norrorex.chat.presentation.features.medication

import com.norrorex.chat.domain.entities.Medication

sealed class MedicationAction {
    /**
     * Sent from onSaveClick when a loaded medication was edited in place.
     */
    class PutMedication(val medication: Medication) : MedicationAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PutMedication) return false

            if (medication != other.medication) return false

            return true
        }

        override fun hashCode(): Int {
            return medication.hashCode()
        }

        override fun toString(): String {
            return "PutMedication(medication=$medication)"
        }
    }

    /**
     * Sent from onSaveClick for a new medication built with 0 as its first argument.
     */
    class PostMedication(val medication: Medication) : MedicationAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostMedication) return false

            if (medication != other.medication) return false

            return true
        }

        override fun hashCode(): Int {
            return medication.hashCode()
        }

        override fun toString(): String {
            return "PostMedication(medication=$medication)"
        }
    }

    /**
     * Sent from onCreate when the intent carries a non-zero medication_id; toString prints it as
     * id=.
     */
    class LoadMedication(val medicationId: Long) : MedicationAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadMedication) return false

            if (medicationId != other.medicationId) return false

            return true
        }

        override fun hashCode(): Int {
            return medicationId.hashCode()
        }

        override fun toString(): String {
            return "LoadMedication(id=$medicationId)"
        }
    }

    /**
     * Sent after the user confirms the delete dialog, carrying the loaded medication's id.
     */
    class DeleteMedication(val medicationId: Long) : MedicationAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeleteMedication) return false

            if (medicationId != other.medicationId) return false

            return true
        }

        override fun hashCode(): Int {
            return medicationId.hashCode()
        }

        override fun toString(): String {
            return "DeleteMedication(id=$medicationId)"
        }
    }
}
