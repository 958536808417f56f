/*
 * Builds a Retrofit implementation of AllergiesApi once, at construction, using the base URL from
 * the string resources, the given OkHttp client and Gson for JSON bodies.
 */
package app.chat

import api.AllergiesApi
import okhttp3.OkHttpClient
import app.resources.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AllergiesApiClient(okHttpClient: OkHttpClient) {

    val allergiesApi: AllergiesApi = Retrofit.Builder()
        .baseUrl(ServiceLocator.getString(R.string.norrorex_api_url))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AllergiesApi::class.java)

}
