/*
 * Turns the three call actions of VideoCallApiClient into Boolean results for the domain layer.
 * Every method follows the same sequence. It logs the token type stored in Repository, sends the
 * request, logs the status, and keeps isSuccessful. The methods share no state apart from reads of
 * Repository.
 */
package com.norrorex.ophiuchus.videocall.datasource.repositories

import android.util.Log
import com.norrorex.ophiuchus.videocall.datasource.Permission
import com.norrorex.ophiuchus.videocall.datasource.network.client.VideoCallApiClient
import com.norrorex.ophiuchus.videocall.domain.repositories.CallsRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each method returns true only for a 2xx response. Any thrown exception other than cancellation is
 * logged and reported as false, so callers cannot tell a rejected request from a network failure.
 */
internal class CallsRepositoryImp(
    private val client: VideoCallApiClient
) : CallsRepository {

    override suspend fun pickUpCall(
        callId: String?
    ): Boolean {
        // Stays false unless the request completes, so every failure path returns false.
        var success = false
        // runCatching also catches coroutine cancellation; onFailure rethrows it instead of
        // returning false.
        runCatching {
            // If cachedTokenType is null, this reads Repository.preferences. An unassigned
            // lateinit there throws, the throw is caught below, and the action reports false
            // without sending anything.
            Log.d("VideoCall", "pickUpCall($callId) Authorization ${Repository.tokenType}")
            // A null callId makes Retrofit reject the null path parameter with
            // IllegalArgumentException. That lands in the else branch and returns false.
            val response = client.pickUpCall(callId)
            Log.d("VideoCall", "pickUpCall($callId) response success[${response.isSuccessful}] code[${response.code()}]")
            // A non-2xx status comes back as a normal Response rather than an exception. For
            // example, 204 gives true and 404 gives false.
            success = response.isSuccessful
        }.onFailure {
            when (it) {
                is CancellationException -> throw it
                is HttpException -> {
                    Log.d("VideoCall", "pickUpCall($callId) HttpException[${it.code()} ${it.message()} message[${it.message()}]]")
                }
                else -> {
                    Log.d("VideoCall", "pickUpCall($callId) Throwable[${it.message}]")
                }
            }
        }
        return success
    }

    /**
     * Same sequence as pickUpCall, aimed at the hang-up endpoint. The success log also includes
     * the HTTP reason phrase.
     */
    override suspend fun hangUpCall(
        callId: String?
    ): Boolean {
        var success = false
        runCatching {
            Log.d("VideoCall", "hangUpCall($callId) Authorization ${Repository.tokenType}")
            val response = client.hangUpCall(callId)
            Log.d("VideoCall", "hangUpCall($callId) response success[${response.isSuccessful}] code[${response.code()} message[${response.message()}]]")
            success = response.isSuccessful
        }.onFailure {
            when (it) {
                is CancellationException -> throw it
                is HttpException -> {
                    Log.d("VideoCall", "hangUpCall($callId) HttpException[${it.code()} ${it.message()}]")
                }
                else -> {
                    Log.d("VideoCall", "hangUpCall($callId) Throwable[${it.message}]")
                }
            }
        }
        return success
    }

    /**
     * The only action that sends a body. The permissions appear in the log through their toString,
     * both before and after the request.
     */
    override suspend fun rejectCall(
        callId: String?,
        permissions: Permission
    ): Boolean {
        var success = false
        runCatching {
            Log.d("VideoCall", "rejectCall($callId) permissions(${permissions.toString()}) Authorization ${Repository.tokenType}")
            val response = client.rejectCall(callId, permissions)
            Log.d("VideoCall", "rejectCall($callId) response success[${response.isSuccessful}] code[${response.code()} message[${response.message()}]]")
            success = response.isSuccessful
        }.onFailure {
            when (it) {
                is CancellationException -> throw it
                is HttpException -> {
                    Log.d("VideoCall", "rejectCall($callId) HttpException[${it.code()} ${it.message()}]")
                }
                else -> {
                    Log.d("VideoCall", "rejectCall($callId) Throwable[${it.message}]")
                }
            }
        }
        return success
    }
}
