/*
 * Fetches one allergy by id and publishes it on the view model's state as OnLoad, or as OnError
 * with the exception if the repository fails.
 */
package app.chat

import com.norrorex.chat.domain.entities.Allergy
import com.norrorex.chat.presentation.features.allergy.AllergyState

fun getAllergyByIdRoutine(viewModel: AllergyViewModel, allergyId: Long) {
    viewModel.allergiesRepository.getAllergy(allergyId)
        .fold(
            onResult = { allergy: Allergy ->
                viewModel.state.postValue(AllergyState.OnLoad(allergy))
            },
            onError = { e: Exception ->
                viewModel.state.postValue(AllergyState.OnError(e))
            }
        )
}
