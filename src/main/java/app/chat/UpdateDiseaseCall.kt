/*
 * Defers a disease update: invoking it builds the call that sends the id and disease to
 * diseasesApi, passing a null disease through unchanged.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.PostDiseaseResponse

import com.norrorex.chat.data.entities.ExternalDisease

class UpdateDiseaseCall(
    private val provider: DiseaseApiProvider,
    private val id: Long,
    private val disease: ExternalDisease?
) : () -> Call<PostDiseaseResponse> {

    override fun invoke(): Call<PostDiseaseResponse> {
        return provider.diseasesApi.updateDisease(id, disease)
    }

}
