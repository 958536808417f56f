package app.chat

import com.norrorex.chat.domain.entities.Medication
import com.norrorex.chat.presentation.features.medication.MedicationState
import kotlinx.coroutines.CoroutineScope

internal class PostMedicationCoroutine(
    private val viewModel: MedicationViewModel,
    private val medication: Medication,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same as PutMedicationCoroutine but calls postMedication. Exactly one of Error or Success is
     * posted via postValue.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.medicationRepository.postMedication(medication).fold(
            { viewModel.state.postValue(MedicationState.Error(it)) },
            { viewModel.state.postValue(MedicationState.Success) },
        )
    }
}
