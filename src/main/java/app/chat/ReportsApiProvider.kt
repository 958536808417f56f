/*
 * Builds the Retrofit ReportsApi once per provider, using the given OkHttp client, a base URL read
 * from string resources through ServiceLocator, and Gson for JSON conversion.
 */
package app.chat

import okhttp3.OkHttpClient
import reports.ReportsApi
import app.resources.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ReportsApiProvider(okHttpClient: OkHttpClient) {
    val reportsApi: ReportsApi = Retrofit.Builder()
        .baseUrl(ServiceLocator.getString(R.string.norrorex_api_url))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ReportsApi::class.java)
}
