package app.chat

import api.DiseasesApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class DiseaseApiProvider(okHttpClient: OkHttpClient) {
    /**
     * Retrofit rejects a base URL without a trailing slash; all calls go through okHttpClient.
     */
    val diseasesApi: DiseasesApi = Retrofit.Builder()
        .callFactory(okHttpClient)
        .baseUrl("https://sdk.chat-vendor.example/")
        .addConverterFactory(rj.a_2.f())
        .build()
        .create(DiseasesApi::class.java)
}
