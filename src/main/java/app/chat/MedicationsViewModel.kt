/*
 * Holds a dispatcher, a medication repository and a LiveData of MedicationsState, all public;
 * nothing in this class updates that state.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrorex.chat.presentation.features.medications.MedicationsState
import kotlinx.coroutines.CoroutineDispatcher

class MedicationsViewModel (
    val dispatcher: CoroutineDispatcher,
    val medicationsRepository: MedicationRepository
) : ViewModel() {
    val medicationsState = MutableLiveData<MedicationsState>()
}
