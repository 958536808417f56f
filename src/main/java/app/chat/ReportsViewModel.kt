/*
 * Turns each ReportCommand into a report load on the IO dispatcher and posts each loaded report as
 * an OnLoad event.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ReportsViewModel constructor(
    private val dispatcherIO: CoroutineDispatcher,
    private val reportsRepository: ReportsRepository,
) : ViewModel() {

    val reportEvents = MutableLiveData<ReportEvent>()

    fun onEvent(command: ReportCommand) {
        when (command) {
            is ReportCommand.LoadReport -> viewModelScope.launch(dispatcherIO) {
                // postValue is used because this runs off the main thread; a Left result posts
                // nothing.
                reportsRepository.getReport(command.uuid).fold({}, { reportEvents.postValue(ReportEvent.OnLoad(it)) })
            }
        }
    }
}
