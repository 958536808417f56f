/*
 * Retrofit calls for allergy records, each a Call that the caller runs: getClientToken lists them
 * in a DataList, createAllergy posts one, getAllergy PUTs changes by id, and deleteAllergy removes
 * one.
 */
package api

import com.norrorex.chat.data.entities.DataList
import com.norrorex.chat.data.entities.ExternalAllergy
import com.norrorex.chat.data.entities.PostAllergyResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AllergiesApi {
    /** The allergy list. */
    @Headers("Authorization: Bearer")
    @GET("allergies")
    fun getClientToken(): Call<DataList<ExternalAllergy>>

    /**
     * The server answers a create with a PostAllergyResponse, the same type the update returns.
     */
    @Headers("Authorization: Bearer")
    @POST("allergies")
    fun createAllergy(@Body allergy: ExternalAllergy): Call<PostAllergyResponse>

    /** Updates the allergy. */
    @Headers("Authorization: Bearer")
    @PUT("allergies/{id}")
    fun getAllergy(@Path("id") id: Long, @Body allergy: ExternalAllergy): Call<PostAllergyResponse>

    /**
     * Nothing is parsed from a delete; the raw ResponseBody is handed back.
     */
    @Headers("Authorization: Bearer")
    @DELETE("allergies/{id}")
    fun deleteAllergy(@Path("id") id: Long): Call<ResponseBody>
}
