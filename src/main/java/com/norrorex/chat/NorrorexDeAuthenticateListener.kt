package com.norrorex.chat

import androidx.annotation.Keep

/**
 * Callback interface to receive the result of the deauthentication
 */
@Keep
interface NorrorexDeAuthenticateListener {
    /**
     * Called when the deauthentication succeeded
     */
    fun onSuccess()

    /**
     * Called when the deauthentication failed
     * @param message state of the error
     */
    fun onFailure(message: String?)
}
