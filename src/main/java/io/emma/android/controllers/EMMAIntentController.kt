/*
 * Builds the PendingIntents that open EMMAInternalPushActivity when a notification or one of its
 * action buttons is tapped. Both public methods end in getNotificationBaseIntent. The action
 * variant first builds the default intent itself and then tags it with the button index and id.
 */
package io.emma.android.controllers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import io.emma.android.activities.EMMAInternalPushActivity
import io.emma.android.model.EMMAPushActionButton
import io.emma.android.model.internal.EMMANotification
import io.emma.android.utils.EMMAParcelableUtils
import java.security.SecureRandom
import kotlin.jvm.JvmStatic

class EMMAIntentController {

    companion object {
        @JvmStatic
        @Suppress("deprecation")
        fun getNotificationBaseIntent(
            ctx: Context,
            notificationData: EMMANotification,
            intentToExecute: Intent?
        ): PendingIntent {
            // A fresh random request code on each call makes a match with an earlier PendingIntent
            // unlikely, so FLAG_UPDATE_CURRENT rarely overwrites another notification's extras.
            return PendingIntent.getActivity(
                ctx,
                SecureRandom().nextInt(),
                intentToExecute
                    ?: getNotificationIntentToExecute(ctx, notificationData),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private fun getNotificationIntentToExecute(
            ctx: Context,
            notificationData: EMMANotification
        ): Intent {
            val intentToReturn =
                Intent(ctx.applicationContext, EMMAInternalPushActivity::class.java)
            // The notification is stored as marshalled bytes under the "EMMANotification" extra
            // rather than as a Parcelable.
            intentToReturn.putExtra(
                "EMMANotification",
                EMMAParcelableUtils.marshall(notificationData)
            )
            intentToReturn.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intentToReturn.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            // The intent targets the application context, which has no task of its own, hence
            // NEW_TASK.
            intentToReturn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intentToReturn
        }

        @JvmStatic
        fun getNotificationActionIntent(
            ctx: Context,
            notificationData: EMMANotification,
            actionIndex: Int,
            actionButton: EMMAPushActionButton
        ): PendingIntent {
            val intentToReturn = getNotificationIntentToExecute(ctx, notificationData)
            // Using the button index as the action makes intents for different buttons unequal
            // under Intent.filterEquals, for example index 0 versus index 1.
            intentToReturn.action = actionIndex.toString()
            intentToReturn.putExtra("EMMAPushActionId", actionButton.id)
            return getNotificationBaseIntent(ctx, notificationData, intentToReturn)
        }
    }
}
