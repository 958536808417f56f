/*
 * Deletes one disease through the view model's repository. A failure posts OnFinish, success posts
 * OnBack, and the failure value is not passed on.
 */
package app.chat

import com.norrorex.chat.presentation.features.disease.DiseaseUiEvent

class DiseaseDeleter(
    private val viewModel: DiseaseViewModel,
    private val diseaseId: Long,
) {
    fun delete() {
        viewModel.diseasesRepository.deleteDisease(diseaseId).fold(
            ifLeft = { viewModel.state.postValue(DiseaseUiEvent.OnFinish) },
            ifRight = { viewModel.state.postValue(DiseaseUiEvent.OnBack) }
        )
    }
}
