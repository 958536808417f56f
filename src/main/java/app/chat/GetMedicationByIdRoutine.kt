/*
 * Fetches one medication by id and posts it to the view model's medications LiveData as OnLoad, or
 * as OnError carrying the exception when retrieval fails.
 */
package app.chat

import com.norrorex.chat.domain.entities.Medication
import com.norrorex.chat.presentation.features.medication.MedicationState

fun getMedicationByIdRoutine(viewModel: MedicationViewModel, medicationId: Long) {
    viewModel.medicationsRepository.getMedication(medicationId)
        .fold(
            onResult = { medication: Medication ->
                viewModel.medications.postValue(`MedicationState`.`OnLoad`(medication))
            },
            onError = { e: Exception ->
                viewModel.medications.postValue(`MedicationState`.`OnError`(e))
            }
        )
}
