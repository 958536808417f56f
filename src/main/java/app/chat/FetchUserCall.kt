/*
 * Wraps fetchUser as a function that returns a new Call of UnreadResponse on each invoke.
 */
package app.chat

import retrofit2.Call
import com.norrorex.chat.data.entities.UnreadResponse

class FetchUserCall(
    private val holder: UserApiProvider,
) : () -> Call<UnreadResponse> {
    override fun invoke(): Call<UnreadResponse> {
        return holder.userApi.fetchUser()
    }
}
