/*
 * Events posted by ReportsViewModel; OnLoad carries the loaded report data.
 */
package app.chat

import com.norrorex.chat.data.entities.ReportData

sealed class ReportEvent {
    data class OnLoad(val reportData: ReportData) : ReportEvent()
}
