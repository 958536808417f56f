/*
 * Builds one Retrofit DiseasesApi per provider. Calls go through the given OkHttp client to the
 * base URL read from a string resource, and Gson converts the JSON bodies.
 */
package app.chat

import api.DiseasesApi
import okhttp3.OkHttpClient
import app.resources.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DiseaseApiProvider(okHttpClient: OkHttpClient) {
    val diseasesApi: DiseasesApi = Retrofit.Builder()
        .callFactory(okHttpClient)
        .baseUrl(ServiceLocator.getString(R.string.norrorex_api_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(DiseasesApi::class.java)
}
