/*
 * Wraps user API calls in safeCall and turns their responses into an unread count or a User.
 */
package app.chat

import app.chat.ApiCallHelper.safeCall
import com.norrorex.chat.domain.entities.User

class UserRepositoryImpl(
    private val client: UserApiProvider
) : UserRepository {

    override fun fetchUnreadMessageCount(): Either<Exception, Int> {
        return safeCall(FetchUserCall(client))
            .map {
                // A null meta or total yields 0 instead of a failure.
                it.meta?.total ?: 0
            }
    }

    override fun getUser(): Either<Exception, User> {
        return safeCall(GetUserCall(client))
            .flatMap {
                // Null data becomes an empty_body failure.
                if (it.data != null) {
                    Either.Right(it.data)
                } else {
                    Either.Left(Exception("empty_body"))
                }
            }
    }
}
