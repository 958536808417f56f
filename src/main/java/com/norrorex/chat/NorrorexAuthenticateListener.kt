package com.norrorex.chat

import androidx.annotation.Keep

/**
 * Callback interface to receive the result of authentication
 */
@Keep
interface NorrorexAuthenticateListener {
    /**
     * Called when authentication succeeded
     */
    fun onSuccess()

    /**
     * Called when authentication failed
     * @param message State of the error
     */
    fun onFailure(message: String?)
}
