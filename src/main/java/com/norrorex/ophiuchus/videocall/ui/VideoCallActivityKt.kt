/*
 * Holds file-level constants and the device's default ringtone URI, which is read once and may be
 * null.
 */
package com.norrorex.ophiuchus.videocall.ui

import android.media.RingtoneManager
import android.net.Uri

private const val LOG_TAG = "VideoCallActivity"
private const val REQUEST_CODE = 1_992
private const val WAKELOCKTAG = "VideoCallActivity:WakelockTag"
internal val incomingCallSound: Uri? = RingtoneManager.getDefaultUri(
    RingtoneManager.TYPE_RINGTONE
)
