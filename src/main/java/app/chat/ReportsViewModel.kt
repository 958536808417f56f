package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

internal class ReportsViewModel constructor(
    private val dispatcherIO: CoroutineDispatcher,
    private val reportsRepository: ReportsRepository,
) : ViewModel() {

    /**
     * LiveData keeps the last event, so a new observer receives it again.
     */
    val reportEvents = MutableLiveData<ReportEvent>()
}
