package app.chat

import com.norrorex.chat.data.entities.AuthenticateBody

/**
 * Keeps the body so the authenticate Call is built only when invoked.
 */
internal class AuthenticateLambda(private val source: ApiClient, private val `$body`: AuthenticateBody) : Function0<Call<AuthenticationDTO>> {
   override fun invoke(): Call<AuthenticationDTO> {
      return source.setUpApi.authenticate(`$body`)
   }
}
