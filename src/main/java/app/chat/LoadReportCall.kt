/*
 * Wraps loading one report by its uuid; each invoke returns a new Call for the raw response body.
 */
package app.chat

import retrofit2.Call
import okhttp3.ResponseBody

class LoadReportCall(private val holder: ReportsApiProvider, private val reportUuid: String) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> {
        return holder.reportsApi.loadReport(reportUuid)
    }
}
