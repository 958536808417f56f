/*
 * Finds a professional by the given id and posts ProfessionalLoaded on success, or
 * ProfessionalIdle rather than an error on any failure.
 */
package app.chat

import com.norrorex.chat.presentation.features.professional.ProfessionalViewAction

class ProfessionalLoader(
    private val viewModel: ProfessionalViewModel,
    private val professionalId: String,
) {
    fun load() {
        viewModel.professionalRepository.findProfessional(professionalId).fold(
            ifLeft = { viewModel.state.postValue(ProfessionalViewAction.ProfessionalIdle) },
            ifRight = { viewModel.state.postValue(ProfessionalViewAction.ProfessionalLoaded(it)) }
        )
    }
}
