/*
 * Two authorized reads about the signed-in user: fetchUser gets the unread count in an
 * UnreadResponse, and getUser gets the user data.
 */
package app.api

import com.norrorex.chat.data.entities.UnreadResponse
import com.norrorex.chat.data.entities.UserDataResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface UserApi {
    /** The unread message count, in meta. */
    @Headers("Authorization: Bearer")
    @GET("user/unread")
    fun fetchUser(): Call<UnreadResponse>

    @Headers("Authorization: Bearer")
    @GET("user")
    fun getUser(): Call<UserDataResponse>
}
