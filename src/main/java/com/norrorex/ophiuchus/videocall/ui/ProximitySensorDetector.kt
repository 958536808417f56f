/*
 * Turns proximity sensor events into a near or far flag for a callback, comparing the first sensor
 * value with a distance limit.
 */
package com.norrorex.ophiuchus.videocall.ui

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.util.Log

private const val LOG_TAG = "ProximitySensorDetector"
private const val DEFAULT_MAX_RANGE = 5f

internal class ProximitySensorDetector(
    private val maximumRange: Float?,
    private val onProximityChange: (isNear: Boolean) -> Unit
) : SensorEventListener {

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        // A reading strictly below the limit counts as near: with no maximum range the limit is 5,
        // so 3.0 gives true and 5.0 gives false.
        Log.d(LOG_TAG, "isNear: ${event.values[0] < (maximumRange ?: DEFAULT_MAX_RANGE)}")
        onProximityChange(
            event.values[0] < (maximumRange ?: DEFAULT_MAX_RANGE)
        )
    }
}
