package app.chat

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import setup.SetUpApi

class ApiClient(okHttpClient: OkHttpClient) {
    /**
     * Built eagerly in the constructor. Every SetUpApi call uses the given client's timeouts,
     * interceptors and cache.
     */
    val setUpApi: SetUpApi =
        Retrofit
            .Builder()
            .baseUrl("https://sdk.health-chat.example/")
            .client(okHttpClient)
            .addConverterFactory(rj.a_2.f())
            .build()
            .create(SetUpApi::class.java)
}
