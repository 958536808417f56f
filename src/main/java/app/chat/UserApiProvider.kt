/*
 * Builds the user API once, at construction: Retrofit with the base URL from a string resource,
 * the passed OkHttpClient and Gson conversion.
 */
package app.chat

import app.api.UserApi
import okhttp3.OkHttpClient
import app.resources.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UserApiProvider(
    okHttpClient: OkHttpClient,
) {
    /**
     * An invalid base URL, or one without a trailing slash, makes construction throw.
     */
    val userApi: UserApi =
        Retrofit.Builder()
            .baseUrl(ServiceLocator.getString(R.string.norrorex_api_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserApi::class.java)
}
