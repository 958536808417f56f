package com.norrorex.chat

import androidx.annotation.Keep

/**
 * Callback interface to receive the result of the initialization
 */
@Keep
interface NorrorexInitListener {
    /**
     * Called when the initialization succeeded
     */
    fun onSuccess()

    /**
     * Called when the initialization failed
     * @param message Reason for failure
     */
    fun onFailure(message: String?)
}
