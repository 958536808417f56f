/*
 * Loads a professional's avatar and uses it to post a pending-messages notification. When run, the
 * task starts a Glide load of the avatar URL as a circle-cropped bitmap and hands the result to
 * AvatarTarget. The fields carry the context, the prepared builder, the manager and the room id,
 * which the target reads to finish and post the notification.
 */
package com.norrorex.chat.fcm;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrorex.chat.domain.entities.Professional;

public final class AvatarNotificationTask implements Runnable {

    public final Context context;
    public final Professional professional;
    public final NotificationCompat.Builder builder;
    public final NotificationManager manager;
    public final Integer roomId;

    public AvatarNotificationTask(Context context,
                           Professional professional,
                           NotificationCompat.Builder builder,
                           NotificationManager manager,
                           Integer roomId
    ) {
        this.context = context;
        this.professional = professional;
        this.builder = builder;
        this.manager = manager;
        this.roomId = roomId;
    }

    @Override
    public final void run() {
        // Binding the request to the application context keeps it from being cleared when an
        // Activity passed in as context is destroyed.
        Glide.with(
                context
                        .getApplicationContext()
        )
                .asBitmap()
                .load(professional.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(new AvatarTarget(this));
    }
}
