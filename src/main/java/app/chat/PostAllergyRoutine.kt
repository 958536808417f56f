/*
 * Creates an allergy through the repository and posts AllergyClosed to the view model's state on
 * success, or OnError with the exception on failure.
 */
package app.chat

import com.norrorex.chat.domain.entities.Allergy
import com.norrorex.chat.presentation.features.allergy.AllergyState

fun postAllergyRoutine(viewModel: AllergyViewModel, allergy: Allergy) {
    viewModel.allergiesRepository.createAllergy(allergy)
        .fold(
            onResult = {
                viewModel.state.postValue(AllergyState.AllergyClosed)
            },
            onError = { e: Exception ->
                viewModel.state.postValue(AllergyState.OnError(e))
            }
        )
}
