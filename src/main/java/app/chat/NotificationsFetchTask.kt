/*
 * Wraps the notifications fetch for one key as a function, so each invocation yields a new, not
 * yet executed Retrofit call.
 */
package app.chat

import retrofit2.Call
import okhttp3.ResponseBody

class NotificationsFetchTask(
    private val apiProvider: NotificationsApiProvider,
    private val key: String,
) : () -> Call<ResponseBody> {
    override fun invoke(): Call<ResponseBody> {
        return apiProvider.api.fetchNotifications(key)
    }
}
