/*
 * Retrofit calls for disease records, each a Call that the caller runs: the list arrives in a
 * DataList, add and update answer with PostDiseaseResponse, and getDisease is the DELETE, which
 * returns a raw body.
 */
package api

import com.norrorex.chat.data.entities.DataList
import com.norrorex.chat.data.entities.ExternalDisease
import com.norrorex.chat.data.entities.PostDiseaseResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DiseasesApi {
    @Headers("Authorization: Bearer")
    @GET("diseases")
    fun getAllDiseases(): Call<DataList<ExternalDisease>>

    @Headers("Authorization: Bearer")
    @POST("diseases")
    fun addDisease(@Body disease: ExternalDisease): Call<PostDiseaseResponse>

    /**
     * The body is declared nullable here, while the allergy and medication write calls take a
     * non-null entity.
     */
    @Headers("Authorization: Bearer")
    @PUT("diseases/{id}")
    fun updateDisease(@Path("id") id: Long, @Body disease: ExternalDisease?): Call<PostDiseaseResponse>

    /** Deletes the disease. */
    @Headers("Authorization: Bearer")
    @DELETE("diseases/{id}")
    fun getDisease(@Path("id") id: Long): Call<ResponseBody>
}
