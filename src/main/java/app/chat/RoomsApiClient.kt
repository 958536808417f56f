package app.chat

import api.RoomsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class RoomsApiClient(okHttpClient: OkHttpClient) {

    /**
     * The base URL is fixed, and the API proxy is built once here on top of the given
     * OkHttpClient.
     */
    val roomsApi: RoomsApi = Retrofit.Builder()
        .baseUrl("https://sdk.service.example/")
        .client(okHttpClient)
        .addConverterFactory(rj.a_2.f())
        .build()
        .create(RoomsApi::class.java)

}
