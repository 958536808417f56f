/*
 * Commands the reports screen sends its view model: load the list, or download one given report.
 */
package com.norrorex.chat.presentation.features.reports

import com.norrorex.chat.domain.entities.Report

sealed class ReportsEvent {
    object LoadReports : ReportsEvent()
    data class DownloadReport(val report: Report) : ReportsEvent()
}
