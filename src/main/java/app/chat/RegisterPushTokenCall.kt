package app.chat

import com.norrorex.chat.data.entities.RegisterPushTokenBody

internal class RegisterPushTokenCall(
    private val provider: NotificationsApiProvider,
    private val body: RegisterPushTokenBody
) : () -> Unit {

    /**
     * Sends the body when invoked and gives the caller nothing back.
     */
    override fun invoke() = provider.api.registerPushToken(body)

}
