package com.norrorex.chat

import androidx.annotation.Keep

/**
 * Callback interface to receive the result of the unread messages retrieval
 */
@Keep
interface NorrorexUnreadMessagesListener {
    /**
     * Called when the unread messages count is retrieved
     * @param count number of unread messages found
     */
    fun onResponse(count: Int)
}
