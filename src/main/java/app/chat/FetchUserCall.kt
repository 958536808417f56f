package app.chat

/**
 * Wraps the fetchUser request as a no-arg function returning Any?.
 */
internal class FetchUserCall(
    private val holder: UserApiProvider,
) : () -> Any? {
    override fun invoke(): Any? {
        return holder.userApi.fetchUser()
    }
}
