/*
 * Loads every disease from the repository and posts it as an OnLoad state to diseaseStates; a Left
 * result is dropped, so no state is posted.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrorex.chat.presentation.features.diseases.DiseasesState
import kotlinx.coroutines.CoroutineDispatcher

class DiseasesViewModel(
    val dispatcherIO: CoroutineDispatcher,
    val diseasesRepository: DiseaseRepository,
) : ViewModel() {

    val diseaseStates = MutableLiveData<DiseasesState>()

    fun loadDiseases() {
        diseasesRepository.getAll().fold({}, { diseaseStates.postValue(DiseasesState.OnLoad(it)) })
    }
}
