/*
 * Builds the medications API once, at construction: Retrofit with the base URL from a string
 * resource, the passed OkHttpClient and Gson conversion.
 */
package app.chat

import app.api.MedicationsApi
import okhttp3.OkHttpClient
import app.resources.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MedicationsApiProvider(
    okHttpClient: OkHttpClient,
) {
    /**
     * Retrofit rejects a base URL that is invalid or lacks a trailing slash, so construction
     * throws then.
     */
    val medicationsApi: MedicationsApi =
        Retrofit.Builder()
            .baseUrl(ServiceLocator.getString(R.string.norrorex_api_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MedicationsApi::class.java)
}
