/*
 * Binds an ApiClient and a fixed AuthenticateBody, so invoking this object with no arguments
 * builds the authenticate request through setUpApi with that body.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.AuthenticateResponse

import com.norrorex.chat.data.entities.AuthenticateBody

class AuthenticateLambda(private val source: ApiClient, private val `$body`: AuthenticateBody) : () -> Call<AuthenticateResponse> {
   override fun invoke(): Call<AuthenticateResponse> {
      return source.setUpApi.authenticate(`$body`)
   }
}
