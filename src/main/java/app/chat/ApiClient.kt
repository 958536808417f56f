/*
 * Builds a Retrofit implementation of SetUpApi once per instance, using the given OkHttpClient, a
 * base URL read from string resources, and Gson to convert JSON bodies.
 */
package app.chat

import okhttp3.OkHttpClient
import app.resources.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import setup.SetUpApi

class ApiClient(okHttpClient: OkHttpClient) {
    val setUpApi: SetUpApi =
        Retrofit
            .Builder()
            .baseUrl(ServiceLocator.getString(R.string.norrorex_api_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SetUpApi::class.java)
}
