package app.chat

/**
 * Defers building the authentication Call until invoked, not at construction.
 */
internal class AuthRepositoryCallLambda(private val source: ApiClient) : Function0<Call<AuthenticationDTO>> {
   override fun invoke(): Call<AuthenticationDTO> {
      return source.setUpApi.getAuthentication()
   }
}
