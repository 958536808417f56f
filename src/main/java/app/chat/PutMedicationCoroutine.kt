package app.chat

import com.norrorex.chat.domain.entities.Medication
import com.norrorex.chat.presentation.features.medication.MedicationState
import kotlinx.coroutines.CoroutineScope

internal class PutMedicationCoroutine(
    private val viewModel: MedicationViewModel,
    private val medication: Medication,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Launched on an IO dispatcher, so state uses postValue rather than setValue; exactly one of
     * Error or Success is posted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.medicationRepository.putMedication(medication).fold(
            { viewModel.state.postValue(MedicationState.Error(it)) },
            { viewModel.state.postValue(MedicationState.Success) },
        )
    }
}
