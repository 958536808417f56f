package app.chat

import app.api.MedicationsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class MedicationsApiProvider(
    okHttpClient: OkHttpClient,
) {
    /**
     * Own Retrofit instance, sharing the given OkHttpClient; the base URL needs its trailing "/".
     */
    val medicationsApi: MedicationsApi =
        Retrofit.Builder()
            .baseUrl("https://sdk.vendor.example/")
            .client(okHttpClient)
            .addConverterFactory(rj.a_2.f())
            .build()
            .create(MedicationsApi::class.java)
}
