/*
 * Runs each block later by posting it to the Handler's message queue.
 */
package app.chat

import android.os.Handler

class MainThreadExecutor(
    private val handler: Handler
) : ActionCallback {

    override fun onComplete(block: () -> Unit) {
        handler.post { block() }
    }

}
