/*
 * Runs the incoming-call flow as a started service driven entirely by intent actions. A
 * call_requested intent carrying an IncomingCall under "push" promotes the service to the
 * foreground with a ringing call notification and opens VideoCallActivity. The notification's
 * refuse and answer buttons send "cancel" and "accept" intents back to this same service, so each
 * command reads the call again from its own intent. Accepting broadcasts a PickUp event and
 * reopens the activity with pick_up set. Rejecting removes the notification, broadcasts Reject and
 * passes the rejection, with the current microphone and camera permission state, to the calls
 * repository.
 */
package com.norrorex.ophiuchus.videocall.service

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.norrorex.ophiuchus.videocall.R
import com.norrorex.ophiuchus.videocall.VideoCallClient
import com.norrorex.ophiuchus.videocall.datasource.Permission
import com.norrorex.ophiuchus.videocall.datasource.Permissions
import com.norrorex.ophiuchus.videocall.di.Injector
import com.norrorex.ophiuchus.videocall.domain.models.IncomingCall
import com.norrorex.ophiuchus.videocall.ui.VideoCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IncomingCallNotificationService : Service() {

    private val TAG = "IncomingCallService"

    /**
     * Used as the request code of the full-screen PendingIntent, not as a notification id.
     */
    private val NOTIFICATION_ID: Int = 101
    /**
     * Shared by the Android 8+ call channel and the older builder. A channel's sound and
     * importance are fixed once it is created, so changes in createChannel apply only under a new
     * id.
     */
    private val NOTIFICATION_CHANNEL_ID = "norrorexChatId_59"

    /**
     * Id and channel of the low-importance notification posted by
     * startForegroundServiceNotification.
     */
    private val SERVICE_NOTIFICATION_ID = 1
    private val SERVICE_NOTIFICATION_CHANNEL_ID = "norrorexServiceID_1001"

    /**
     * Resolved once per service instance and used both as the channel sound and as the builders'
     * sound.
     */
    private val incomingCallSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

    /**
     * Overwritten on every start command from that intent's "push" extra, so it becomes null for
     * intents without that extra. accept reads this field rather than taking a parameter.
     */
    private var incomingCall : IncomingCall? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * On Android 8+ this creates a low-importance channel and promotes the service with a
     * notification that has empty text. Below that it does nothing.
     */
    private fun startForegroundServiceNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel(SERVICE_NOTIFICATION_CHANNEL_ID, getString(R.string.mediquovc_notification_service), NotificationManager.IMPORTANCE_LOW)
            val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            manager.createNotificationChannel(chan)
            val notificationBuilder = NotificationCompat.Builder(this, SERVICE_NOTIFICATION_CHANNEL_ID)
            val notification = notificationBuilder.setContentTitle("")
                .setContentText("")
                .build()
            startForeground(SERVICE_NOTIFICATION_ID, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand")
        incomingCall = intent?.getParcelableExtra("push")
        // Null or unknown actions match no branch, and the command returns without doing anything.
        when(intent?.action) {
            "call_requested" -> handleIncomingCall(incomingCall)
            "accept" -> {
                accept()
            }
            "cancel" -> {
                reject(incomingCall)
            }
            "call_rejected" -> {
                dismissAllNotifications()
            }
            "dismiss_notifications" -> {
                dismissAllNotifications()
            }
        }
        // With START_NOT_STICKY, a killed service is not recreated with a null intent, so a
        // ringing call is not resumed after process death.
        return START_NOT_STICKY
    }

    private fun handleIncomingCall(call: IncomingCall?) {
        Log.i(TAG, "handleIncomingCall")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The notification id comes from the clock cut down to Int, which keeps only the low
            // 32 bits. For example, 4,294,967,396 ms (2^32 + 100) gives id 100, and the result can
            // also be negative. Below Android 8, no notification is posted and only the activity
            // opens.
            setCallInProgressNotification(call, System.currentTimeMillis().toInt())
        }

        sendToVideoCallActivity()
    }

    private fun sendToVideoCallActivity() {
        Log.i(TAG, "sendToVideoCallActivity")
        val callIntent = Intent(applicationContext, VideoCallActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK finishes
        // whatever is already in that task, so the call screen becomes its root.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        callIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(callIntent)
    }

    private fun setCallInProgressNotification(call: IncomingCall?, id: Int) {
        // Visibility is only logged here; the notification is posted the same way in both cases.
        if (isAppInForeground()) {
            Log.i(TAG, "setCallInProgressNotification - app is visible.")
        } else {
            Log.i(TAG, "setCallInProgressNotification - app is NOT visible.")
        }

        val notification = createNotification(call)
        // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the
        // notification shade is opened.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT
        // Posting through startForeground both shows the notification and promotes the service.
        // dismissAllNotifications undoes both with stopForeground(true).
        startForeground(id, notification)
    }

    private fun buildNotification(
        fullScreenIntent: PendingIntent,
        call: IncomingCall?,
        channelId: String?
    ): Notification {

        // Both button intents use request code 0 but differ by action, so Intent equality keeps
        // them as separate PendingIntents. FLAG_CANCEL_CURRENT replaces any earlier one, so each
        // button carries the current call.
        val cancelIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
        cancelIntent.action = "cancel"
        cancelIntent.putExtra("push", call)
        val cancelPendingIntent = PendingIntent.getService(applicationContext, 0, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val callAnswerIntent = Intent(applicationContext, IncomingCallNotificationService::class.java)
        callAnswerIntent.action = "accept"
        callAnswerIntent.putExtra("push", call)
        val callAnswerPendingIntent = PendingIntent.getService(applicationContext, 0, callAnswerIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // channelId must not be null here. createNotification passes the id returned by
        // createChannel.
        return NotificationCompat.Builder(applicationContext, channelId!!)
            .setSmallIcon(R.drawable.mediquovc_default_notification_icon)
            .setContentTitle(getString(R.string.mediquovc_incoming_calling))
            .setContentText(getString(R.string.mediquovc_incoming_calling_message) + " " + call?.professional?.name)
            .setCategory(Notification.CATEGORY_CALL)
            .setFullScreenIntent(fullScreenIntent, true)
            .setAutoCancel(true)
            .addAction(android.R.drawable.ic_menu_delete, getString(R.string.mediquovc_precall_refuse), cancelPendingIntent)
            .addAction(android.R.drawable.ic_menu_call, getString(R.string.mediquovc_precall_answer), callAnswerPendingIntent)
            .setFullScreenIntent(fullScreenIntent, true)
            .setSound(incomingCallSound)
            .build()
    }

    private fun accept() {
        Log.i(TAG, "accept push")
        // The event carries the stored call's type and uuid, a null third value, and "push" as its
        // source.
        VideoCallClient.sendEventBroadcast(
            "PickUp",
            incomingCall?.call?.type,
            incomingCall?.call?.uuid,
            null,
            "push"
        )

        val intent = Intent(applicationContext, VideoCallActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The pick_up extra is what sets this launch apart from the plain one in
            // sendToVideoCallActivity.
            putExtra("pick_up", true)
        }
        startActivity(intent)
    }

    private fun reject(call: IncomingCall?) {
        Log.i(TAG, "reject " + call)

        // The notification is removed before the broadcast and the repository call, so the
        // insistent sound stops first.
        dismissAllNotifications()
        VideoCallClient.sendEventBroadcast(
            "Reject",
            call?.call?.type,
            call?.call?.uuid,
            null,
            "push"
        )

        // The repository call runs in a new main-thread scope that is not tied to the service
        // lifecycle. The permission flags are read when the coroutine body runs.
        CoroutineScope(Dispatchers.Main).launch {
            Injector.callsRepository.rejectCall(
                call?.call?.uuid,
                Permission(Permissions(isAudioPermissionGranted(), isVideoPermissionGranted()))
            )
        }
    }

    private fun isAppInForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not in the foreground. The method returns true only if
        // this package's own process is at IMPORTANCE_FOREGROUND.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        return appProcesses.any {
            (it.processName == packageName) && (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        }
    }

    private fun createNotification(call: IncomingCall?): Notification {
        val fullScreenIntent = Intent(this, VideoCallActivity::class.java)
        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_CANCEL_CURRENT with request code NOTIFICATION_ID replaces any earlier full-screen
        // PendingIntent for the activity.
        val fullScreenPendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, fullScreenIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Android 8+ builds through a high-importance channel. Older versions have no channels, so
        // the builder's own priority, sound, defaults and ongoing flag carry that behaviour
        // instead.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = createChannel(NotificationManager.IMPORTANCE_HIGH)
            buildNotification(fullScreenPendingIntent, call, channelId)
        } else {
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.mediquovc_default_notification_icon)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentTitle(getString(R.string.mediquovc_incoming_calling))
                .setContentText(getString(R.string.mediquovc_incoming_calling_message) + " " + call?.professional?.name)
                .setStyle(NotificationCompat.BigTextStyle().bigText(getString(R.string.mediquovc_incoming_calling_message) + " " + call?.professional?.name))
                .setAutoCancel(true)
                .setOngoing(true)
                .setSound(incomingCallSound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build()
        }
        return notification
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(channelImportance: Int): String {
        val channelId = NOTIFICATION_CHANNEL_ID

        val channel = NotificationChannel(
            channelId,
            getString(R.string.mediquovc_push_channel_name),
            channelImportance
        )

        // USAGE_NOTIFICATION plays the channel sound as a notification.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        channel.apply {
            // Public lockscreen visibility shows the caller text in full on a locked screen.
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            setShowBadge(true)
            setSound(incomingCallSound, audioAttributes)
            enableLights(true)
            lightColor = ContextCompat.getColor(this@IncomingCallNotificationService, R.color.colorPrimary)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists raises no error and keeps the user's
        // settings, so this runs again on every call.
        notificationManager.createNotificationChannel(channel)

        return NOTIFICATION_CHANNEL_ID
    }

    private fun dismissAllNotifications() {
        // Passing true also removes the notification posted through startForeground. Leaving the
        // foreground does not by itself stop the service.
        stopForeground(true)
    }

    /**
     * This check and the camera check below fill the Permissions sent with a rejection.
     */
    internal fun isAudioPermissionGranted() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    internal fun isVideoPermissionGranted() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
