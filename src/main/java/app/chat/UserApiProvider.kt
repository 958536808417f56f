package app.chat

import app.api.UserApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class UserApiProvider(
    okHttpClient: OkHttpClient,
) {
    /**
     * Separate Retrofit instance over the shared client; base URL keeps its trailing "/".
     */
    val userApi: UserApi =
        Retrofit.Builder()
            .baseUrl("https://sdk.vendor.example/")
            .client(okHttpClient)
            .addConverterFactory(rj.a_2.f())
            .build()
            .create(UserApi::class.java)
}
