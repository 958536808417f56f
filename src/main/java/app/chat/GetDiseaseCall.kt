/*
 * Builds, on invoke, the Retrofit call that fetches one disease by id as a raw response body.
 */
package app.chat

import retrofit2.Call
import okhttp3.ResponseBody

class GetDiseaseCall(
    private val provider: DiseaseApiProvider,
    private val id: Long
) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> {
        return provider.diseasesApi.getDisease(id)
    }

}
