package app.chat

class NotificationsFetchTask(
    private val apiProvider: NotificationsApiProvider,
    private val key: String,
) : () -> Any? {
    /**
     * Each invocation calls fetchNotifications anew with the same key; the result is returned
     * untyped.
     */
    override fun invoke(): Any? {
        return apiProvider.api.fetchNotifications(key)
    }
}
