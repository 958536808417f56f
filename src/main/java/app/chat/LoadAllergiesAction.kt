/*
 * Fetches allergies through the view model's repository and posts either the error or the loaded
 * list to its state as AllergiesState.
 */
package app.chat

import com.norrorex.chat.presentation.features.allergies.AllergiesState

class LoadAllergiesAction(private val viewModel: AllergiesViewModel) {

    fun execute() {
        viewModel.allergiesRepository.getAllergies().fold(
            ifLeft = { viewModel.state.postValue(AllergiesState.OnError(it)) },
            ifRight = { viewModel.state.postValue(AllergiesState.OnLoad(it)) }
        )
    }

}
