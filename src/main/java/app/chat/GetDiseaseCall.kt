package app.chat

/**
 * The id goes to the API unchanged, and the request runs only when invoked.
 */
internal class GetDiseaseCall(
    private val provider: DiseaseApiProvider,
    private val id: Long
) : () -> GetDiseaseResponse {

    override fun invoke(): GetDiseaseResponse {
        return provider.diseasesApi.getDisease(id)
    }

}
