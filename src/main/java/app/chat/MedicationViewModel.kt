package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrorex.chat.presentation.features.medication.MedicationAction
import com.norrorex.chat.presentation.features.medication.MedicationState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MedicationViewModel(
    val dispatcherIO: CoroutineDispatcher,
    val medicationsRepository: MedicationRepository,
) : ViewModel() {
    /**
     * Starts as null.
     */
    val medications = MutableLiveData<MedicationState?>()

    /**
     * Each action runs in its own coroutine on dispatcherIO within viewModelScope. All are
     * cancelled when the ViewModel is cleared, and they can finish in any order: a load started
     * before a delete may complete after it.
     */
    fun onEvent(event: MedicationAction) {
        when (event) {
            is MedicationAction.LoadMedication -> {
                viewModelScope.launch(dispatcherIO) {
                    GetMedicationByIdRoutine(this@MedicationViewModel, event.medicationId).run()
                }
            }

            is MedicationAction.PostMedication -> {
                viewModelScope.launch(dispatcherIO) {
                    PostMedicationCoroutine(this@MedicationViewModel, event.medication).run()
                }
            }

            is MedicationAction.PutMedication -> {
                viewModelScope.launch(dispatcherIO) {
                    PutMedicationCoroutine(this@MedicationViewModel, event.medication).run()
                }
            }

            is MedicationAction.DeleteMedication -> {
                viewModelScope.launch(dispatcherIO) {
                    DeleteMedicationRoutine(this@MedicationViewModel, event.medicationId).run()
                }
            }
            else -> Unit
        }
    }
}
