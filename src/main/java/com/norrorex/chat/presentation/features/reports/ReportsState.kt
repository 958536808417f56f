/*
 * States the reports view model publishes: a loaded list, one report with its downloaded data, or
 * no reports at all.
 */
package com.norrorex.chat.presentation.features.reports

import com.norrorex.chat.data.entities.ReportData
import com.norrorex.chat.domain.entities.Report

sealed class ReportsState {
    data class OnLoadReports(val reports: List<Report>) : ReportsState()
    data class OnDownloadReport(val report: Report, val reportData: ReportData) : ReportsState()
    object OnEmptyReports : ReportsState()
}
