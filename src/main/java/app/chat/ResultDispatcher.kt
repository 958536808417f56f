/*
 * Holds an Either together with two callbacks and, when invoked, passes a Right's value to
 * onSuccess or a Left's exception to onError.
 */
package app.chat

class ResultDispatcher<T>(
    private val either: Either<Exception, T>,
    private val onSuccess: (T) -> Unit,
    private val onError: (Exception) -> Unit
) : () -> Unit {

    override fun invoke() {
        when (either) {
            is Either.Right -> onSuccess(either.value)
            is Either.Left -> onError(either.value)
        }
    }

}
