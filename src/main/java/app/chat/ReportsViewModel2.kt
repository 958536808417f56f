package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrorex.chat.presentation.features.reports.ReportsState
import kotlinx.coroutines.CoroutineDispatcher

class ReportsViewModel2(
    private val dispatcherIO: CoroutineDispatcher,
    private val reportsRepository: ReportsRepository
) : ViewModel() {

    /**
     * Holds no value until one is set, so observers are not called before that.
     */
    val reportsState = MutableLiveData<ReportsState>()

}
