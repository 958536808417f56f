package app.chat

import api.AllergiesApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class AllergiesApiClient(okHttpClient: OkHttpClient) {

    /**
     * The proxy is created once per client with a fixed base URL and the shared OkHttpClient.
     */
    val allergiesApi: AllergiesApi = Retrofit.Builder()
        .baseUrl("https://sdk.service.example/")
        .client(okHttpClient)
        .addConverterFactory(rj.a_2.f())
        .build()
        .create(AllergiesApi::class.java)

}
