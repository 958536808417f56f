package app.chat

/**
 * Wraps the getUser request as a no-arg function returning Any?.
 */
internal class GetUserCall(
    private val holder: UserApiProvider,
) : () -> Any? {
    override fun invoke(): Any? {
        return holder.userApi.getUser()
    }
}
