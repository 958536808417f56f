/*
 * Retrofit calls to the reports endpoints. fetchReports lists the reports, and loadReport returns
 * one report's raw body for its uuid. Both send the Authorization header fixed in their
 * annotation.
 */
package reports

import com.norrorex.chat.data.entities.GetReportsResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ReportsApi {
    @Headers("Authorization: Bearer")
    @GET("reports")
    fun fetchReports(): Call<GetReportsResponse>

    @Headers("Authorization: Bearer")
    @GET("reports/{uuid}/download")
    fun loadReport(@Path("uuid") uuid: String): Call<ResponseBody>
}
