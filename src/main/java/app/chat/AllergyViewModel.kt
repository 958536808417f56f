/*
 * Turns allergy actions from the UI into coroutines launched on viewModelScope with the injected
 * IO dispatcher. Each routine or deleter receives this view model, so it can reach
 * allergiesRepository and state. The launches are independent, so two quick events may finish in
 * either order, and all are cancelled when the view model is cleared.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrorex.chat.presentation.features.allergy.AllergyAction
import com.norrorex.chat.presentation.features.allergy.AllergyState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AllergyViewModel(
    val dispatcherIO: CoroutineDispatcher,
    val allergiesRepository: AllergyApi,
) : ViewModel() {
    val state = MutableLiveData<AllergyState>()

    fun onEvent(event: AllergyAction) {
        when (event) {
            is AllergyAction.LoadAllergy -> {
                viewModelScope.launch(dispatcherIO, ) { getAllergyByIdRoutine(this@AllergyViewModel, event.id) }
            }

            is AllergyAction.PostAllergy -> {
                viewModelScope.launch(dispatcherIO, ) { postAllergyRoutine(this@AllergyViewModel, event.allergy) }
            }

            is AllergyAction.PutAllergy -> {
                viewModelScope.launch(dispatcherIO, ) { putAllergyRoutine(this@AllergyViewModel, event.allergy) }
            }

            is AllergyAction.DeleteAllergy -> {
                viewModelScope.launch(dispatcherIO, ) { AllergyDeleter(this@AllergyViewModel, event.id).delete() }
            }

        }
    }

}
