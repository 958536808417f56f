/*
 * Runs a Retrofit call synchronously on the calling thread and turns every outcome into an Either:
 * Right holds the body, and Left holds an Exception with the failure's message.
 */
package app.chat

import app.chat.Either.Left
import app.chat.Either.Right
import retrofit2.Call
import retrofit2.HttpException

object ApiCallHelper {
    fun <T> safeCall(function: () -> Call<T>): Either<Exception, T> {
        try {
            val response = function.invoke().execute()
            val body = response.body()
            // A successful status with no body still counts as a failure.
            return if (response.isSuccessful && body != null) {
                Right(body)
            } else {
                Left(Exception(response.message()))
            }
        } catch (e: HttpException) {
            return Left(Exception(e.message()))
        } catch (e: Throwable) {
            return Left(Exception(e.message))
        }
    }
}
