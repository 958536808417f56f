package app.chat

import com.norrorex.chat.data.entities.RegisterPushTokenBody
import okhttp3.ResponseBody

class PushTokenRepository(
    private val client: NotificationsApiProvider
) : PushTokenApi {

    /**
     * Retrofit's execute is synchronous; safeCall wraps failures, and map {} discards the response
     * body.
     */
    override fun deletePushToken(deviceId: String?): Either<Exception, Unit> {
        return safeCall<ResponseBody> { client.delete(deviceId).execute() }
            .map {}
    }

    override fun registerPushToken(body: RegisterPushTokenBody): Either<Exception, Unit> {
        return safeCall<ResponseBody> { client.registerPushToken(body).execute() }
            .map {}
    }

}
