package app.chat

internal class ClientTokenSupplier(
    private val owner: AllergiesApiClient
) : () -> Response<ClientTokenResponse> {
    /**
     * Each call requests a fresh client token, and nothing is cached.
     */
    override fun invoke(): Response<ClientTokenResponse> = owner.allergiesApi.getClientToken()
}
