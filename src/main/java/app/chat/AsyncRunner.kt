package app.chat

/**
 * Runs a function on the background executor, then posts its Either result to the main-thread
 * executor, where ResultDispatcher calls onSuccess or onError. Both executors are held only
 * through the ActionCallback interface.
 */
class AsyncRunner(
    runOnMainThread: MainThreadExecutor,
    runOnBgThread: ExecutorTaskRunner
) {

    private val runOnMainThread: ActionCallback = runOnMainThread
    private val runOnBgThread: ActionCallback = runOnBgThread

    fun <T> runAsync(
        func: () -> Either<Exception, T>,
        onError: (Exception) -> Unit,
        onSuccess: (T) -> Unit
    ) {
        runOnBgThread.onComplete(
            {
                val result = func()
                runOnMainThread.onComplete(
                    ResultDispatcher(
                        either = result,
                        onSuccess = onSuccess,
                        onError = onError
                    )
                )
            }
        )
    }

}
