package app.chat

/**
 * Wraps loading one report by uuid; callers cast the Any? result.
 */
class LoadReportCall(private val holder: ReportsApiProvider, private val reportUuid: String) : () -> Any? {
    override fun invoke(): Any? {
        return holder.reportsApi.loadReport(reportUuid)
    }
}
