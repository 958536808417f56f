package app.chat

import api.NotificationsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NotificationsApiProvider(okHttpClient: OkHttpClient) {
    /**
     * Retrofit rejects a base URL without a trailing slash; requests use the given client.
     */
    val api: NotificationsApi = Retrofit.Builder()
        .callFactory(okHttpClient)
        .baseUrl("https://sdk.chat-vendor.example/")
        .addConverterFactory(rj.a_2.f())
        .build()
        .create(NotificationsApi::class.java)
}
