package app.chat

/**
 * Wraps the fetch as a no-arg function; callers cast the Any? result.
 */
class FetchReportsCall(private val holder: ReportsApiProvider) : () -> Any? {
    override fun invoke(): Any? {
        return holder.reportsApi.fetchReports()
    }
}
