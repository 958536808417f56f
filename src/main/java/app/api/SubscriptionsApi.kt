/*
 * Reads prescriptions: fetchSubscriptions gets the list in a DataList, and findProfessional
 * downloads one by uuid as an unparsed ResponseBody.
 */
package app.api

import com.norrorex.chat.data.entities.DataList
import com.norrorex.chat.domain.entities.Prescription
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface SubscriptionsApi {
    /** The prescription list. */
    @Headers("Authorization: Bearer")
    @GET("prescriptions")
    fun fetchSubscriptions(): Call<DataList<Prescription>>

    /** The prescription's PDF. */
    @Headers("Authorization: Bearer")
    @GET("prescriptions/{uuid}/download")
    fun findProfessional(@Path("uuid") uuid: String): Call<ResponseBody>
}
