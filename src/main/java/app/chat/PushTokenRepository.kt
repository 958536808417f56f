/*
 * Implements PushTokenApi by running each notifications API request through safeCall and dropping
 * the success body with map {}, so callers get either an Exception or Unit.
 */
package app.chat

import app.chat.ApiCallHelper.safeCall
import com.norrorex.chat.data.entities.RegisterPushTokenBody
import okhttp3.ResponseBody

class PushTokenRepository(
    private val client: NotificationsApiProvider
) : PushTokenApi {

    override fun deletePushToken(deviceId: String?): Either<Exception, Unit> {
        return safeCall { client.api.fetchNotifications(deviceId) }
            .map {}
    }

    override fun registerPushToken(body: RegisterPushTokenBody): Either<Exception, Unit> {
        return safeCall { client.api.registerPushToken(body) }
            .map {}
    }

}
