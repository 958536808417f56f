/*
 * Fetches reports through the view model's repository; every failure posts OnEmptyReports without
 * passing the error on, while success posts the list.
 */
package app.chat

import com.norrorex.chat.presentation.features.reports.ReportsState

class LoadReportsAction(private val viewModel: ReportsViewModel2) {

    fun execute() {
        viewModel.reportsRepository.getReports().fold(
            ifLeft = { viewModel.reportsState.postValue(ReportsState.OnEmptyReports) },
            ifRight = { viewModel.reportsState.postValue(ReportsState.OnLoadReports(it)) }
        )
    }

}
