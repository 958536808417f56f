/*
 * Adds the app locale as Accept-Language and the stored API key to every request, reading both
 * from the context and preferences each time it runs. The stored token type and token replace the
 * Authorization value only on requests that already set that header.
 */
package app.chat

import app.resources.R
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val dependencies: NetworkModule) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = dependencies.context
        val locale = context.getString(R.string.locale)
        val globalPreferencesHelper = dependencies.globalPreferencesHelper
        val key = globalPreferencesHelper.preferences.getString("apiKey", null)
        val type = globalPreferencesHelper.preferences.getString("token_type", null)
        val token = globalPreferencesHelper.preferences.getString("norrorex_jwt", null)

        val original = chain.request()
        val requestBuilder = original.newBuilder().apply {
            addHeader("Accept-Language", locale)
            // A missing key still sends the header, with an empty value.
            addHeader("X-API-Key", key ?: "")

            // Only requests that already carry an Authorization header get the stored token
            if(original.header("Authorization") != null){
                header("Authorization", "$type $token")
            }
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
