/*
 * Builds the Retrofit implementation of the call endpoints once, when the client is constructed,
 * and forwards each call action to it unchanged. Requests go through the OkHttpClient passed in,
 * so its interceptors apply to every call. The base URL comes from a string resource read through
 * VideoCallClient.context. That context must be set before construction, or the non-null assertion
 * throws. Moshi serializes Kotlin classes by reflection and uses the custom adapter below for Date
 * fields.
 */
package com.norrorex.ophiuchus.videocall.datasource.network.client

import com.norrorex.ophiuchus.videocall.R
import com.norrorex.ophiuchus.videocall.VideoCallClient
import com.norrorex.ophiuchus.videocall.datasource.Permission
import com.norrorex.ophiuchus.videocall.datasource.network.api.CallsRestApi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class VideoCallApiClient(okHttpClient: OkHttpClient) {

    /**
     * Dates use second precision and a numeric offset with no colon, such as +0100. A string in
     * any other shape makes parse throw a ParseException, and the request fails.
     */
    private val customDateAdapter = object : JsonAdapter<Date>() {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.US)

        override fun fromJson(reader: JsonReader): Date? {
            return dateFormat.parse(reader.nextString())
        }

        override fun toJson(writer: JsonWriter, date: Date?) {
            writer.value(dateFormat.format(date))
        }
    }

    private val service: CallsRestApi =
        Retrofit
            .Builder()
            .baseUrl(VideoCallClient.context!!.getString(R.string.mediquovc_api_base_url))
            .client(okHttpClient)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .add(Date::class.java, customDateAdapter.nullSafe())
                        .build()
                )
            )
            .build()
            .create(CallsRestApi::class.java)

    /**
     * These wrappers add no logic; the error handling and logging are done by the repository that
     * calls them.
     */
    suspend fun pickUpCall(
        callId: String?
    ): Response<Void> =
        service.pickUpCall(callId)

    suspend fun hangUpCall(
        callId: String?
    ): Response<Void> =
        service.hangUpCall(callId)

    suspend fun rejectCall(
        callId: String?,
        permissions: Permission
    ): Response<Void> =
        service.rejectCall(callId, permissions)
}
