package app.chat

import com.norrorex.chat.data.entities.ExternalDisease

/**
 * The request is sent only when invoked, and a null disease is passed to the API unchanged.
 */
internal class UpdateDiseaseCall(
    private val provider: DiseaseApiProvider,
    private val id: Long,
    private val disease: ExternalDisease?
) : () -> UpdateDiseaseResponse {

    override fun invoke(): UpdateDiseaseResponse {
        return provider.diseasesApi.updateDisease(id, disease)
    }

}
