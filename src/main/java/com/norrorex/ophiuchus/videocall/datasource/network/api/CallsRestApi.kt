/*
 * Declares the three call actions as Retrofit POST endpoints: each builds its path from the call
 * id, sends the AuthRequired and accept headers, and returns the raw response with no body to
 * read.
 */
package com.norrorex.ophiuchus.videocall.datasource.network.api

import com.norrorex.ophiuchus.videocall.datasource.Permission
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface CallsRestApi {
    @POST("calls/{call}/pick-up")
    @Headers("AuthRequired: true", "accept: application/json")
    suspend fun pickUpCall(
        @Path("call") callId: String?
    ): Response<Void>

    @POST("calls/{call}/hang-up")
    @Headers("AuthRequired: true", "accept: application/json")
    suspend fun hangUpCall(
        @Path("call") callId: String?
    ): Response<Void>

    /**
     * Only reject sends a body; the Permission value is serialized by the converter of the
     * Retrofit instance that creates this interface.
     */
    @POST("calls/{call}/reject")
    @Headers("AuthRequired: true", "accept: application/json")
    suspend fun rejectCall(
        @Path("call") callId: String?,
        @Body permissions: Permission
    ): Response<Void>
}
