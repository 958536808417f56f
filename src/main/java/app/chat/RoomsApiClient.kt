/*
 * Builds a Retrofit implementation of RoomsApi once, at construction, against the base URL from
 * the string resources, using the given OkHttp client and Gson for JSON.
 */
package app.chat

import api.RoomsApi
import okhttp3.OkHttpClient
import app.resources.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RoomsApiClient(okHttpClient: OkHttpClient) {

    val roomsApi: RoomsApi = Retrofit.Builder()
        .baseUrl(ServiceLocator.getString(R.string.norrorex_api_url))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RoomsApi::class.java)

}
