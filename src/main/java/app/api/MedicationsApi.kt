/*
 * Retrofit calls for medication records, each a Call that the caller runs: the list arrives in a
 * DataList, add and update answer with PostMedicationResponse, and fetchMedication is the DELETE,
 * which returns a raw body.
 */
package app.api

import com.norrorex.chat.data.entities.DataList
import com.norrorex.chat.data.entities.ExternalMedication
import com.norrorex.chat.data.entities.PostMedicationResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MedicationsApi {
    @Headers("Authorization: Bearer")
    @GET("medications")
    fun fetchMedications(): Call<DataList<ExternalMedication>>

    @Headers("Authorization: Bearer")
    @POST("medications")
    fun addMedication(@Body medication: ExternalMedication): Call<PostMedicationResponse>

    /**
     * The path id picks the record to replace, and the body carries its new values.
     */
    @Headers("Authorization: Bearer")
    @PUT("medications/{id}")
    fun updateMedication(@Path("id") id: Long, @Body medication: ExternalMedication): Call<PostMedicationResponse>

    /** Deletes the medication. */
    @Headers("Authorization: Bearer")
    @DELETE("medications/{id}")
    fun fetchMedication(@Path("id") id: Long): Call<ResponseBody>
}
