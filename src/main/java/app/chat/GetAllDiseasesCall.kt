package app.chat

/**
 * No request is sent until invoke is called, and each call fetches again.
 */
internal class GetAllDiseasesCall(private val provider: DiseaseApiProvider) : () -> GetAllDiseasesResponse {

    override fun invoke(): GetAllDiseasesResponse {
        return provider.diseasesApi.getAllDiseases()
    }

}
