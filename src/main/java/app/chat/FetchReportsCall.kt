/*
 * Wraps the reports fetch as a function that returns a fresh Retrofit Call on each invoke.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.GetReportsResponse

class FetchReportsCall(private val holder: ReportsApiProvider) : () -> Call<GetReportsResponse> {
    override fun invoke(): Call<GetReportsResponse> {
        return holder.reportsApi.fetchReports()
    }
}
