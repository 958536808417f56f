/*
 * Fetches professionals and posts OnLoad with the list or Error; postValue works from background
 * threads.
 */
package app.chat

class ProfessionalsLoadJob(val viewModel: ProfessionalsViewModel) {
    fun run() =
        viewModel.professionalRepository.getProfessionals().fold({
            viewModel.professionals.postValue(ProfessionalsState.Error)
        }) {
            viewModel.professionals.postValue(ProfessionalsState.OnLoad(it))
        }
}
