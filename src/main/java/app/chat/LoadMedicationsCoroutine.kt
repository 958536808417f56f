package app.chat

import com.norrorex.chat.presentation.features.medications.MedicationsState

/**
 * Sets exactly one state: OnError with the exception, or OnLoad with the list.
 */
internal suspend fun MedicationsViewModel.loadMedications() {
    medicationsRepository.fetchMedications().fold(
        {
            medicationsState.value = MedicationsState.OnError(it)
        },
        {
            medicationsState.value = MedicationsState.OnLoad(it)
        }
    )
}
