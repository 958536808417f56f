/*
 * Looks up one disease by id, then posts OnLoad with it on success or OnFinish when the repository
 * returns a failure.
 */
package app.chat

import com.norrorex.chat.presentation.features.disease.DiseaseUiEvent

class DiseaseLoader(
    private val viewModel: DiseaseViewModel,
    private val diseaseId: Long,
) {
    fun load() {
        viewModel.diseasesRepository.findById(diseaseId).fold(
            ifLeft = { viewModel.state.postValue(DiseaseUiEvent.OnFinish) },
            ifRight = { viewModel.state.postValue(DiseaseUiEvent.OnLoad(it)) }
        )
    }
}
