/*
 * Hands each completion block to the given executor instead of running it inline.
 */
package app.chat

import java.util.concurrent.Executor

class ExecutorTaskRunner(private val executorService: Executor) : ActionCallback {

    override fun onComplete(c: () -> Unit) {
        executorService.execute(c)
    }
}
