/*
 * Coroutine body that sends one medication to createMedication and posts the result to the view
 * model's medications LiveData: OnError with the failure, or Idle on success. postValue works from
 * the IO thread.
 */
package app.chat

import com.norrorex.chat.domain.entities.Medication
import com.norrorex.chat.presentation.features.medication.MedicationState
import kotlinx.coroutines.CoroutineScope

class PostMedicationCoroutine(
    private val viewModel: MedicationViewModel,
    private val medication: Medication,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.medicationsRepository.createMedication(medication).fold(
            { viewModel.medications.postValue(MedicationState.OnError(it)) },
            { viewModel.medications.postValue(MedicationState.Idle) },
        )
    }
}
