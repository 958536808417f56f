/*
 * Turns DiseaseCommand values into disease repository work and publishes the outcome as
 * DiseaseUiEvent values on state. onEvent is the single entry point, and every branch launches a
 * coroutine in viewModelScope on dispatcherIO, so the work is tied to the view model's lifetime.
 * Create and update call the repository directly, while load and delete pass this view model to
 * DiseaseLoader and DiseaseDeleter.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrorex.chat.domain.entities.Disease
import com.norrorex.chat.presentation.features.disease.DiseaseCommand
import com.norrorex.chat.presentation.features.disease.DiseaseUiEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DiseaseViewModel constructor(
    val dispatcherIO: CoroutineDispatcher,
    val diseasesRepository: DiseaseRepository
) : ViewModel() {


    /**
     * Written with postValue because its writers run inside coroutines on dispatcherIO, and
     * postValue may be called from any thread.
     */
    val state = MutableLiveData<DiseaseUiEvent>()

    fun onEvent(event: DiseaseCommand) {
        when (event) {
            is DiseaseCommand.PostDisease -> create(event.disease)
            is DiseaseCommand.PutDisease -> update(event.disease)
            is DiseaseCommand.LoadDisease -> load(event.id)
            is DiseaseCommand.DeleteDisease -> delete(event.id)
        }
    }

    private fun load(id: Long) {
        viewModelScope.launch(dispatcherIO) {
            DiseaseLoader(this@DiseaseViewModel, id).load()
        }
    }


    /**
     * Success posts OnBack; failure posts OnFinish, and the exception itself is not passed on to
     * the UI.
     */
    private fun create(disease: Disease) {
        viewModelScope.launch(dispatcherIO) {
            diseasesRepository.createDisease(disease)
                .fold(
                    onResult = {
                        state.postValue(DiseaseUiEvent.OnBack)
                    },
                    onError = { e: Exception ->
                        state.postValue(DiseaseUiEvent.OnFinish)
                    }
                )
        }
    }


    /**
     * Uses the same outcome mapping as create: OnBack on success, OnFinish on failure.
     */
    private fun update(disease: Disease) {
        viewModelScope.launch(dispatcherIO) {
            diseasesRepository.updateDisease(disease)
                .fold(
                    onResult = {
                        state.postValue(DiseaseUiEvent.OnBack)
                    },
                    onError = { e: Exception ->
                        state.postValue(DiseaseUiEvent.OnFinish)
                    }
                )
        }
    }


    private fun delete(id: Long) {
        viewModelScope.launch(dispatcherIO) {
            DiseaseDeleter(this@DiseaseViewModel, id).delete()
        }
    }

}
