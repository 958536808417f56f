/*
 * Deletes a medication through the view model's repository and reports the outcome on its
 * medications LiveData: Idle on success, or OnError carrying the exception on failure.
 */
package app.chat

import com.norrorex.chat.presentation.features.medication.MedicationState

fun deleteMedicationRoutine(viewModel: MedicationViewModel, medicationId: Long) {
    viewModel.medicationsRepository.deleteMedication(medicationId)
        .fold(
            onResult = {
                viewModel.medications.postValue(`MedicationState`.`Idle`)
            },
            onError = { e: Exception ->
                viewModel.medications.postValue(`MedicationState`.`OnError`(e))
            }
        )
}
