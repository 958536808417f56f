package app.chat

import com.norrorex.chat.data.entities.ExternalDisease

/**
 * Holds the disease until invoked; no request is sent at construction.
 */
internal class AddDiseaseCall(
    private val provider: DiseaseApiProvider,
    private val disease: ExternalDisease
) : () -> AddDiseaseResponse {

    override fun invoke(): AddDiseaseResponse {
        return provider.diseasesApi.addDisease(disease)
    }

}
