/*
 * Wraps one disease-creation request as a parameterless function, so the Retrofit call is built
 * only when a caller invokes it.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.PostDiseaseResponse

import com.norrorex.chat.data.entities.ExternalDisease

class AddDiseaseCall(
    private val provider: DiseaseApiProvider,
    private val disease: ExternalDisease
) : () -> Call<PostDiseaseResponse> {

    override fun invoke(): Call<PostDiseaseResponse> {
        return provider.diseasesApi.addDisease(disease)
    }

}
