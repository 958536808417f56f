/*
 * Turns medication UI actions into background work. Each action starts its own coroutine in
 * viewModelScope on the injected dispatcher, so the work is cancelled when the view model is
 * cleared. Each handler receives this view model instance, and medications is the LiveData that
 * exposes MedicationState.
 */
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
    val medications = MutableLiveData<MedicationState>()

    /**
     * Returns at once. The separate launches are not ordered, so a put followed by a delete may
     * finish in either order. Actions not matched here are ignored.
     */
    fun onEvent(event: MedicationAction) {
        when (event) {
            is MedicationAction.LoadMedication -> {
                viewModelScope.launch(dispatcherIO) {
                    getMedicationByIdRoutine(this@MedicationViewModel, event.medicationId)
                }
            }

            is MedicationAction.PostMedication -> {
                viewModelScope.launch(dispatcherIO) {
                    // Post and put build a coroutine object and invoke it with the launched scope,
                    // while load and delete call plain routines.
                    PostMedicationCoroutine(this@MedicationViewModel, event.medication).invoke(this)
                }
            }

            is MedicationAction.PutMedication -> {
                viewModelScope.launch(dispatcherIO) {
                    PutMedicationCoroutine(this@MedicationViewModel, event.medication).invoke(this)
                }
            }

            is MedicationAction.DeleteMedication -> {
                viewModelScope.launch(dispatcherIO) {
                    deleteMedicationRoutine(this@MedicationViewModel, event.medicationId)
                }
            }
            else -> Unit
        }
    }
}
