/*
 * Receives the avatar bitmap from the load started by AvatarNotificationTask. It completes the
 * task's builder with the pending-messages text and the avatar as large icon, then posts the
 * notification under a per-room id. A failed load still posts the notification, only without an
 * icon.
 */
package com.norrorex.chat.fcm;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.resources.ResourceIds;

public final class AvatarTarget extends SimpleTarget<Bitmap> {

    public final AvatarNotificationTask task;

    public AvatarTarget(AvatarNotificationTask task) {
        this.task = task;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Reusing the success path with a null bitmap means setLargeIcon(null) leaves the
        // notification without a large icon instead of dropping it.
        onResourceReady(null, null);
    }

    @Override
    public final void onResourceReady(
            Bitmap resource,
            Transition<? super Bitmap> transition
    ) {
        String message = task.context.getString(ResourceIds.ResourceGroupP.pending_messages_text);
        task.builder.setContentText(message);
        task.builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        task.builder.setLargeIcon(resource);

        // The id is the base plus the room id, so room 7 uses 1241. Each room gets its own slot,
        // and cancelling first removes an older notification for the same room before the new one
        // is posted.
        task.manager.cancel(
                NorrorexFirebaseMessagingService.NOTIFICATION_TYPE_PENDING_MESSAGES +
                        task.roomId);

        task.manager.notify(
                NorrorexFirebaseMessagingService.NOTIFICATION_TYPE_PENDING_MESSAGES +
                        task.roomId,
                task.builder.build()
        );
    }
}
