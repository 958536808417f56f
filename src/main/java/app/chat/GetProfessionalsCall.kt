package app.chat

/**
 * No request is sent until invoke is called, and each call fetches again.
 */
internal class GetProfessionalsCall(private val provider: ProfessionalsApiClient) :
    () -> GetProfessionalsResponse {

    override fun invoke(): GetProfessionalsResponse {
        return provider.professionalsApi.getProfessionals()
    }

}
