package app.chat

import okhttp3.OkHttpClient
import reports.ReportsApi
import retrofit2.Retrofit

internal class ReportsApiProvider(okHttpClient: OkHttpClient) {
    /**
     * Built once per provider; every request goes through the given OkHttpClient.
     */
    val reportsApi: ReportsApi = Retrofit.Builder()
        .baseUrl("https://sdk.example/")
        .client(okHttpClient)
        .addConverterFactory(rj.a_2.f())
        .build()
        .create(ReportsApi::class.java)
}
