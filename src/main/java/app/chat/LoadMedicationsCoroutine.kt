/*
 * Loads medications and posts either an error state or a loaded state carrying the list to
 * medicationsState.
 */
package app.chat

import com.norrorex.chat.presentation.features.medications.MedicationsState

suspend fun MedicationsViewModel.loadMedications() {
    medicationsRepository.fetchMedications().fold(
        {
            medicationsState.postValue(MedicationsState.OnError(it))
        },
        {
            medicationsState.postValue(MedicationsState.OnLoad(it))
        }
    )
}
