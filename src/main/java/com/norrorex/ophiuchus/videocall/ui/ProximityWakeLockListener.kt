/*
 * Callback that holds a wake lock while something is near and releases it when far, and does
 * nothing without a lock.
 */
package com.norrorex.ophiuchus.videocall.ui

import android.os.PowerManager

internal class ProximityWakeLockListener(
    private val wakeLock: PowerManager.WakeLock?
) : (Boolean) -> Unit {
    override fun invoke(isNear: Boolean) {
        if (isNear && wakeLock != null && !wakeLock.isHeld) {
            // The timeout is 15 × 60 × 1000 = 900000 ms, fifteen minutes.
            wakeLock.acquire(15 * 60 * 1000L)
        } else if (!isNear && wakeLock != null && wakeLock.isHeld) {
            wakeLock.release()
        }
    }
}
