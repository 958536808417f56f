/*
 * Builds a Retrofit implementation of ProfessionalsApi once, at construction, against the base URL
 * from the string resources, sending requests through the given OkHttp client and parsing JSON
 * with Gson.
 */
package app.chat

import api.ProfessionalsApi
import okhttp3.OkHttpClient
import app.resources.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ProfessionalsApiClient(okHttpClient: OkHttpClient) {

    val professionalsApi: ProfessionalsApi = Retrofit.Builder()
        .baseUrl(ServiceLocator.getString(R.string.norrorex_api_url))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ProfessionalsApi::class.java)

}
