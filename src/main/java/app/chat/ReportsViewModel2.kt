/*
 * Sends report events to action objects that run in coroutines on the IO dispatcher, passing each
 * one this view model, which exposes its repository and reportsState publicly.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrorex.chat.presentation.features.reports.ReportsState
import androidx.lifecycle.viewModelScope
import com.norrorex.chat.presentation.features.reports.ReportsEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ReportsViewModel2(
    val dispatcherIO: CoroutineDispatcher,
    val reportsRepository: ReportsRepository
) : ViewModel() {

    val reportsState = MutableLiveData<ReportsState>()

    fun onEvent(event: ReportsEvent) {
        when (event) {
            is ReportsEvent.LoadReports -> viewModelScope.launch(dispatcherIO) { LoadReportsAction(this@ReportsViewModel2).execute() }
            is ReportsEvent.DownloadReport -> viewModelScope.launch(dispatcherIO) {
                // Each DownloadReport event builds a new ReportDownloadContinuation for that
                // report and calls invokeSuspend once with Unit inside the launched coroutine.
                ReportDownloadContinuation(event.report, this@ReportsViewModel2, null).invokeSuspend(Unit)
            }
        }
    }

}
