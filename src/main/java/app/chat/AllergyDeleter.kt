/*
 * Deletes one allergy through the owning view model's repository, then posts AllergyClosed on
 * success or OnError with the failure value.
 */
package app.chat

import com.norrorex.chat.presentation.features.allergy.AllergyState

class AllergyDeleter(
    private val viewModel: AllergyViewModel,
    private val allergyId: Long,
) {
    fun delete() {
        viewModel.allergiesRepository.deleteAllergy(allergyId).fold(
            ifLeft = { viewModel.state.postValue(AllergyState.OnError(it)) },
            ifRight = { viewModel.state.postValue(AllergyState.AllergyClosed) },
        )
    }
}
