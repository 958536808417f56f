/*
 * Updates an existing allergy through the repository, with the same outcome mapping as creation:
 * AllergyClosed on success, OnError carrying the exception on failure.
 */
package app.chat

import com.norrorex.chat.domain.entities.Allergy
import com.norrorex.chat.presentation.features.allergy.AllergyState

fun putAllergyRoutine(viewModel: AllergyViewModel, allergy: Allergy) {
    viewModel.allergiesRepository.updateAllergy(allergy)
        .fold(
            onResult = {
                viewModel.state.postValue(AllergyState.AllergyClosed)
            },
            onError = { e: Exception ->
                viewModel.state.postValue(AllergyState.OnError(e))
            }
        )
}
