package app.chat

import app.api.SubscriptionsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class SubscriptionsApiProvider constructor(
    okHttpClient: OkHttpClient,
) {
    /**
     * Retrofit resolves endpoint paths against this base URL, which must end with "/".
     */
    val subscriptionsApi: SubscriptionsApi =
        Retrofit.Builder()
            .baseUrl("https://sdk.vendor.example/")
            .client(okHttpClient)
            .addConverterFactory(rj.a_2.f())
            .build()
            .create(SubscriptionsApi::class.java)
}
