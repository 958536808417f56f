package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class ProfessionalsViewModel(
    val dispatcher: CoroutineDispatcher,
    val professionalRepository: ProfessionalApi,
) : ViewModel() {
    /**
     * Holds no value until ProfessionalsLoadJob posts the first result.
     */
    val professionals = MutableLiveData<ProfessionalsState>()
}
