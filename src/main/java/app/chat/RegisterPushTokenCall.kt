/*
 * Defers push-token registration: invoking it builds, without executing, the notifications API
 * call carrying the given body.
 */
package app.chat

import retrofit2.Call
import okhttp3.ResponseBody

import com.norrorex.chat.data.entities.RegisterPushTokenBody

class RegisterPushTokenCall(
    private val provider: NotificationsApiProvider,
    private val body: RegisterPushTokenBody
) : () -> Call<ResponseBody> {

    override fun invoke(): Call<ResponseBody> = provider.api.registerPushToken(body)

}
