/*
 * Builds the OkHttp client for video call requests. A user-agent interceptor runs first, then one
 * that swaps the AuthRequired marker header for an Authorization header.
 */
package com.norrorex.ophiuchus.videocall.datasource.network

import android.content.Context
import com.norrorex.ophiuchus.videocall.datasource.network.interceptors.UserAgentInterceptor
import com.norrorex.ophiuchus.videocall.datasource.repositories.Repository
import okhttp3.OkHttpClient

internal class OkHttpClientFactory(private val context: Context?) {

    /**
     * Requests marked with the "AuthRequired" header get the user's token as Authorization
     * instead of that marker.
     */
    fun createOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(context))
            .addInterceptor { chain ->
                val request = chain.request()
                // Requests without the marker pass through unchanged and get no Authorization
                // header.
                if (request.header("AuthRequired") == null) {
                    chain.proceed(request)
                } else {
                    // The token is read from Repository on each request, so a later init takes
                    // effect without building a new client.
                    chain.proceed(
                        request.newBuilder()
                            .removeHeader("AuthRequired")
                            .header("Authorization", "${Repository.tokenType} ${Repository.accessToken}")
                            .build()
                    )
                }
            }
            .build()
}
