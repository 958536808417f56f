/*
 * Exposes professional screen state through LiveData and starts lookups in viewModelScope, so a
 * running lookup is cancelled when the view model is cleared.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrorex.chat.presentation.features.professional.ProfessionalViewAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ProfessionalViewModel(
    val dispatcherIO: CoroutineDispatcher,
    val professionalRepository: ProfessionalApi,
) : ViewModel() {
    val state: MutableLiveData<ProfessionalViewAction> = MutableLiveData<ProfessionalViewAction>()

    fun loadProfessional(hash: String) {
        // The loader runs on dispatcherIO and reports through postValue, which delivers the new
        // state on the main thread.
        viewModelScope.launch(dispatcherIO) { ProfessionalLoader(this@ProfessionalViewModel, hash).load() }
    }
}
