/*
 * Builds, on invoke, the Retrofit call for the professionals list through the client's
 * professionalsApi.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.ProfessionaList

class GetProfessionalsCall(private val provider: ProfessionalsApiClient) :
    () -> Call<ProfessionaList> {

    override fun invoke(): Call<ProfessionaList> {
        return provider.professionalsApi.getProfessionals()
    }

}
