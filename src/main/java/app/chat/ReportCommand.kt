/*
 * Commands accepted by ReportsViewModel.onEvent; LoadReport carries the report uuid.
 */
package app.chat

sealed class ReportCommand {
    data class LoadReport(val uuid: String) : ReportCommand()
}
