package app.chat

import com.norrorex.chat.presentation.features.disease.DiseaseUiEvent

class DiseaseLoader(
    private val viewModel: DiseaseViewModel,
    private val diseaseId: Long,
) {
    fun load() {
        // Failure maps to OnFinish and drops the error; success carries the disease in OnLoad.
        viewModel.diseasesRepository.getDisease(diseaseId).fold(
            ifLeft = { viewModel.state.o(DiseaseUiEvent.OnFinish) },
            ifRight = { viewModel.state.o(DiseaseUiEvent.OnLoad(it)) }
        )
    }
}
