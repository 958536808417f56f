/*
 * Exposes the professionals state as LiveData and fills it by running ProfessionalsLoadJob on the
 * injected dispatcher.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ProfessionalsViewModel(
    val dispatcher: CoroutineDispatcher,
    val professionalRepository: ProfessionalApi,
) : ViewModel() {
    val professionals = MutableLiveData<ProfessionalsState>()

    fun loadProfessionals() {
        // Each call starts another job; overlapping loads are not merged, and whichever posts last
        // wins.
        viewModelScope.launch(dispatcher) { ProfessionalsLoadJob(this@ProfessionalsViewModel).run() }
    }
}
