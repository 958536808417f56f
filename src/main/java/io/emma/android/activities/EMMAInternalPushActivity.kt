/*
 * Handles a tap on an EMMA notification. It rebuilds the EMMANotification from bytes carried in
 * the intent, cancels the shown notification and marks the push as seen. It then saves the open
 * data through EMMADataController and starts the notification's target activity in a new task. The
 * activity finishes itself whether or not any of this ran.
 */
package io.emma.android.activities

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import io.emma.android.controllers.EMMADataController
import io.emma.android.controllers.EMMAPushController
import io.emma.android.model.internal.EMMANotification
import io.emma.android.utils.EMMAParcelableUtils

/**
 * Activity used internally to handle push clicks and remove dismissed notifications
 *
 * @hide
 */
class EMMAInternalPushActivity : Activity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null) {
            val notificationBytes = intent.getByteArrayExtra("EMMANotification")

            // If the bytes are missing or empty, all work is skipped and the activity goes
            // straight to finish, so no target activity is started.
            if (notificationBytes != null && notificationBytes.isNotEmpty()) {
                val notification = EMMAParcelableUtils.unMarshall(
                        notificationBytes, EMMANotification.CREATOR)
                if (notification != null) {
                    val actionId = intent.getStringExtra("EMMAPushActionId")
                    removeNotification(notification)
                    EMMAPushController.markPushAsSeen(
                            applicationContext, notification.id, actionId)

                    // The target activity gets the same action and push action id, so it can tell
                    // which action opened it.
                    val activityIntent = Intent(this, notification.activityToExecute)
                    activityIntent.putExtra("EMMAPushActionId", actionId)
                    activityIntent.action = intent.action
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // The intent action is read as a number. When there is no action, -1 is stored
                    // under EMMAPushOpenFromAction.
                    val pushActionValue = intent.action?.toInt() ?: -1

                    val dataController = EMMADataController(applicationContext)
                    dataController.saveNotificationData(notification)
                    dataController.applyIntValueToKey("EMMAPushOpenFromAction", pushActionValue)
                    // A new push is pending until the opened activity acts on it, and its open
                    // is told to the app's listener once.
                    dataController.applyBooleanValueToKey("EMMAPushPending", true)
                    dataController.applyBooleanValueToKey("kEMMAPushOpenInterfacePending", false)

                    this.startActivity(activityIntent)
                }
            }
        }
        finish()
    }

    /**
     * Remove a notification from the [NotificationManager]
     *
     * @param emmaNotification The [EMMANotification]
     */
    private fun removeNotification(emmaNotification: EMMANotification) {
        // The as? cast gives null if the service is not a NotificationManager, and then nothing is
        // cancelled.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        // The cancel only matches the shown notification if the tag and id are the same ones it
        // was posted with.
        notificationManager?.cancel(emmaNotification.systemTag, emmaNotification.systemId)
    }

}
