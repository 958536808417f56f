/*
 * One authorized GET that reads the professionals into a ProfessionaList.
 */
package api

import com.norrorex.chat.data.entities.ProfessionaList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface ProfessionalsApi {
    @Headers("Authorization: Bearer")
    @GET("professionals")
    fun getProfessionals(): Call<ProfessionaList>
}
