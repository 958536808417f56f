package app.chat

import com.norrorex.chat.presentation.features.allergies.AllergiesState

class LoadAllergiesAction(private val viewModel: AllergyViewModel2) {

    /**
     * Runs the repository call on the calling thread, and either outcome replaces the current
     * state.
     */
    fun execute() {
        viewModel.allergiesRepository.getAllergies().fold(
            ifLeft = { viewModel.state.value = AllergiesState.AllergiesError(it) },
            ifRight = { viewModel.state.value = AllergiesState.AllergiesLoaded(it) }
        )
    }

}
