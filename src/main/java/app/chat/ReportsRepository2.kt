/*
 * Implements ReportsRepository by running each API call through safeCall and converting a
 * successful response with a small mapper object; failures stay on the Exception side of Either.
 */
package app.chat

import app.chat.ApiCallHelper.safeCall
import com.norrorex.chat.data.entities.GetReportsResponse
import com.norrorex.chat.data.entities.ReportData
import com.norrorex.chat.domain.entities.Report
import okhttp3.ResponseBody

class ReportsRepository2(
  private val apiClient: ReportsApiProvider
) : ReportsRepository {

  override fun getReports(): Either<Exception, List<Report>> {
    return safeCall(FetchReportsCall(apiClient)) andThen GetReportsDataMapper
  }

  override fun getReport(uuid: String): Either<Exception, ReportData> {
    return safeCall(LoadReportCall(apiClient, uuid)) andThen ReportBodyMapper
  }

  private object GetReportsDataMapper : (GetReportsResponse) -> List<Report> {
    override fun invoke(response: GetReportsResponse): List<Report> {
      // Returns the response's data list as it is, with no per-item conversion.
      return response.data
    }
  }

  private object ReportBodyMapper : (ResponseBody) -> ReportData {
    /**
     * Wraps the raw response body without reading it.
     */
    override fun invoke(body: ResponseBody) = ReportData(body)
  }
}
