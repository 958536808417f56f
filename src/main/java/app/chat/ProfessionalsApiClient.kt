package app.chat

import api.ProfessionalsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class ProfessionalsApiClient(okHttpClient: OkHttpClient) {

    /**
     * Each client builds its own Retrofit instance, and the base URL cannot be changed per call.
     */
    val professionalsApi: ProfessionalsApi = Retrofit.Builder()
        .baseUrl("https://sdk.service.example/")
        .client(okHttpClient)
        .addConverterFactory(rj.a_2.f())
        .build()
        .create(ProfessionalsApi::class.java)

}
