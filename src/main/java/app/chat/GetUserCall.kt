/*
 * Wraps getUser as a function that returns a new Call of UserDataResponse on each invoke.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.UserDataResponse

class GetUserCall(
    private val holder: UserApiProvider,
) : () -> Call<UserDataResponse> {
    override fun invoke(): Call<UserDataResponse> {
        return holder.userApi.getUser()
    }
}
