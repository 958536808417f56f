package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrorex.chat.presentation.features.professional.ProfessionalViewAction
import kotlinx.coroutines.CoroutineDispatcher

class ProfessionalViewModel(
    val dispatcherIO: CoroutineDispatcher,
    val professionalRepository: ProfessionalApi,
) : ViewModel() {
    /**
     * Has no value until first assigned, so observers are not called before the first result.
     */
    val state: MutableLiveData<ProfessionalViewAction> = MutableLiveData<ProfessionalViewAction>()
}
