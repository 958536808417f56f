/*
 * Wraps the client's getAuthentication request as a parameterless function returning a Retrofit
 * call.
 */
package app.chat

import retrofit2.Call
import okhttp3.ResponseBody

class AuthRepositoryCallLambda(private val source: ApiClient) : () -> Call<ResponseBody> {
   override fun invoke(): Call<ResponseBody> {
      return source.setUpApi.getAuthentication()
   }
}
