/*
 * Broadcast receiver that only logs that a requested-call push arrived; it ignores the context and
 * intent.
 */
package com.norrorex.ophiuchus.videocall.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

private const val LOG_TAG = "VideoCallActivity"

internal class RequestCallPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(LOG_TAG, "requested call push received")
    }
}
