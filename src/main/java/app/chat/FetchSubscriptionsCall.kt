package app.chat

/**
 * Wraps the subscriptions fetch as a no-arg function; callers cast the result.
 */
class FetchSubscriptionsCall(private val holder: SubscriptionsApiProvider) : () -> Any? {
    override fun invoke(): Any? {
        return holder.subscriptionsApi.fetchSubscriptions()
    }
}
