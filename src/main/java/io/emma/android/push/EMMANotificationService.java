package io.emma.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.RequiresApi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.emma.android.controllers.EMMAIntentController;
import io.emma.android.model.EMMAPushActionButton;
import io.emma.android.model.internal.EMMANotification;
import io.emma.android.utils.EMMALog;
import io.emma.android.utils.EMMAUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;


/**
 * Internal class that handle the prepared {@code EMMANotification} object and create, configure,
 * and display it if everything is ok.
 */
class EMMANotificationService {
    /**
     * Holds only what show() needs. notificationData must be set through withNotification first;
     * show() does nothing while it is null, and every builder method dereferences it.
     */
    private Context context;
    private EMMANotification notificationData;

    public EMMANotificationService(Context context) {
        this.context = context;
    }

    /**
     * Method responsible for adding defaults and flags to the notification being built.
     *
     * @param notification Notification Notification, must not be null.
     */
    private void addDefaultsAndFlags(Notification notification) {
        // Use the default sound unless a custom sound resource was found, in which case play it
        Uri uri = EMMAUtils.getResourceSound(context, notificationData.getSound());

        // With no custom sound resource, the system default sound is added to the notification.
        // Otherwise the custom sound plays once through a Ringtone at the moment of posting, and
        // it is not attached to the notification itself.
        if (uri == null) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        } else {
            try {
                Ringtone r = RingtoneManager.getRingtone(context, uri);
                r.play();
            } catch (Exception e) {
                // A playback failure is only logged, so the notification is still posted, without
                // sound.
                EMMALog.d("Ring Tone Manager error");
            }
        }

        //noinspection deprecation
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        // Auto-cancel removes the notification when it is tapped. Lights and default vibration are
        // added whichever sound path was taken.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
    }

    /**
     * Method responsible for adding buttons to the notification being built.
     *
     * @param mBuilder Notification.Builder notification builder, must not be null.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    private void addNotificationActions(Notification.Builder mBuilder) {
        // Throwable is caught so that a bad button list or intent never blocks the notification.
        // Buttons added before the failure stay, and the rest are dropped.
        try {
            List<EMMAPushActionButton> actionButtons = notificationData.getActionButtons();
            for (int i = 0; i < actionButtons.size(); i++) {
                EMMAPushActionButton button = actionButtons.get(i);
                PendingIntent actionIntent = EMMAIntentController.getNotificationActionIntent(context.getApplicationContext(), notificationData, i, button);

                // Icon id 0 means the action has no icon and shows its text only.
                Notification.Action action = new Notification.Action(0, button.getText(), actionIntent);
                mBuilder.addAction(action);
            }
        } catch (Throwable throwable) {
            EMMALog.e(throwable);
        }
    }

    /**
     * Method responsible for building and displaying the notification.
     *
     * @param picture Bitmap picture, can be null.
     */
    private void createNotification(Bitmap picture) {
        showNotification(makeNotification(EMMAIntentController.getNotificationBaseIntent(context.getApplicationContext(), notificationData, null), picture));
    }

    /**
     * Configures and build the notification object.
     *
     * @param intent Intent intent of the notification.
     * @param icon Bitmap icon, can be null.
     */
    private Notification makeNotification(@NonNull PendingIntent intent, @Nullable Bitmap icon) {
        // Android 8+ requires a channel, so only that path sets one up. Every level below 26 takes
        // the API 24 builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return makeNotification26OrHigher(intent, icon, notificationData.getNotificationColor());
        else
            return makeNotification24rHigher(intent, icon, notificationData.getNotificationColor());
    }

    /**
     * Configures and build the notification object.
     *
     * @param intent Intent intent of the notification.
     * @param icon Bitmap icon, can be null.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private Notification makeNotification16OrHigher(@NonNull PendingIntent intent, @Nullable Bitmap icon) {
        String title;
        if (notificationData.getTitle() != null)
            title = notificationData.getTitle();
        else
            title = EMMAUtils.getApplicationLabel(context);

        Notification.Builder mBuilder = new Notification.Builder(context)
                .setTicker(notificationData.getMessage())
                .setContentTitle(title)
                .setContentText(notificationData.getMessage())
                .setSmallIcon(notificationData.getIconResource())
                .setContentIntent(intent);
                // With a picture, the expanded view shows it as both large icon and big picture.
                // Without one, BigTextStyle lets a long message expand. The title falls back to
                // the app label.
                mBuilder.setStyle(icon != null ?
                        new Notification.BigPictureStyle()
                                .setBigContentTitle(title)
                                .setSummaryText(notificationData.getMessage())
                                .bigLargeIcon(icon)
                                .bigPicture(icon)
                        : new Notification.BigTextStyle()
                                .bigText(notificationData.getMessage()));

        //noinspection deprecation
        return mBuilder.build();
    }

    /**
     * Configures and build the notification object.
     *
     * @param intent Intent intent of the notification.
     * @param icon Bitmap icon, can be null.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private Notification makeNotification21OrHigher(@NonNull PendingIntent intent, @Nullable Bitmap icon, int notificationColor) {
        String title;
        if (notificationData.getTitle() != null)
            title = notificationData.getTitle();
        else
            title = EMMAUtils.getApplicationLabel(context);

        Notification.Builder mBuilder = new Notification.Builder(context)
                .setStyle(new Notification.BigTextStyle().bigText(notificationData.getMessage()))
                .setTicker(notificationData.getMessage())
                .setContentTitle(title)
                .setContentText(notificationData.getMessage())
                .setSmallIcon(notificationData.getIconResource())
                .setContentIntent(intent);
        mBuilder.setStyle(icon != null ?
                new Notification.BigPictureStyle()
                        .setBigContentTitle(title)
                        .setSummaryText(notificationData.getMessage())
                        .bigLargeIcon(icon)
                        .bigPicture(icon)
                : new Notification.BigTextStyle()
                        .bigText(notificationData.getMessage()));

        // -1 means no color is configured. Any other value is applied, so opaque white
        // (0xFFFFFFFF, which is -1 as an int) can never be used as the accent color.
        if (notificationColor != -1)
            mBuilder.setColor(notificationColor);

        addNotificationActions(mBuilder);

        return mBuilder.build();
    }

    /**
     * Configures and build the notification object.
     *
     * @param intent Intent intent of the notification.
     * @param icon Bitmap icon, can be null.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private Notification makeNotification24rHigher(@NonNull PendingIntent intent, @Nullable Bitmap icon, int notificationColor) {
        // Unlike the older variants, there is no app-label fallback: when the payload has no
        // title, the content title is left unset. The initial BigTextStyle is replaced at setStyle
        // below.
        Notification.Builder notificationBuilder = new Notification.Builder(context)
                .setStyle(new Notification.BigTextStyle().bigText(notificationData.getMessage()))
                .setTicker(notificationData.getMessage())
                .setContentText(notificationData.getMessage())
                .setSmallIcon(notificationData.getIconResource())
                .setContentIntent(intent);


        if (notificationData.getTitle() != null) {
            notificationBuilder.setContentTitle(notificationData.getTitle());
        }

        Notification.Style style;
        if (icon != null) {
            // The picture also becomes the large icon of the collapsed view.
            notificationBuilder.setLargeIcon(icon);
            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle()
                    .setSummaryText(notificationData.getMessage())
                    .bigLargeIcon(icon)
                    .bigPicture(icon);
            style = bigPictureStyle;
            if (notificationData.getTitle() != null) {
                bigPictureStyle.setBigContentTitle(notificationData.getTitle());
            }
        } else {
            style = new Notification.BigTextStyle()
                    .bigText(notificationData.getMessage());
        }
        notificationBuilder.setStyle(style);

        // Same -1 sentinel as above: every other value, 0 included, is applied.
        if (notificationColor != -1)
            notificationBuilder.setColor(notificationColor);

        addNotificationActions(notificationBuilder);

        return notificationBuilder.build();
    }

    /**
     * Configures and build the notification object.
     *
     * @param intent Intent intent of the notification.
     * @param icon Bitmap icon, can be null.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private Notification makeNotification26OrHigher(@NonNull PendingIntent intent, @Nullable Bitmap icon, int notificationColor) {
        Notification.Builder notificationBuilder = new Notification.Builder(context)
                .setStyle(new Notification.BigTextStyle().bigText(notificationData.getMessage()))
                .setTicker(notificationData.getMessage())
                .setContentText(notificationData.getMessage())
                .setSmallIcon(notificationData.getIconResource())
                .setContentIntent(intent);


        if (notificationData.getTitle() != null) {
            notificationBuilder.setContentTitle(notificationData.getTitle());
        }

        Notification.Style style;
        if (icon != null) {
            notificationBuilder.setLargeIcon(icon);
            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle()
                    .setSummaryText(notificationData.getMessage())
                    .bigLargeIcon(icon)
                    .bigPicture(icon);
            style = bigPictureStyle;
            if (notificationData.getTitle() != null) {
                bigPictureStyle.setBigContentTitle(notificationData.getTitle());
            }
        } else {
            style = new Notification.BigTextStyle()
                    .bigText(notificationData.getMessage());
        }

        notificationBuilder.setStyle(style);

        if (notificationColor != -1)
            notificationBuilder.setColor(notificationColor);


        // Runs on every notification, before the current channel is opened.
        removeOldNotificationChannel();

        // The id is null only when NotificationManager is unavailable, in which case no channel is
        // set on the builder.
        String channelId = openNotificationChannel();
        if (channelId != null)
            notificationBuilder.setChannelId(channelId);

        addNotificationActions(notificationBuilder);

        return notificationBuilder.build();
    }

    /**
     * Creates and update the notification channel used to display notifications on Android 8+
     *
     * @return Notification channel id
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String openNotificationChannel() {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);


        // Rules: a configured id whose channel exists keeps its settings, and only its name is
        // updated when a name is given. A configured id with no channel is created under that id.
        // No configured id uses the fixed default. New channels get IMPORTANCE_HIGH and fall back
        // to the app label for their name.
        if (manager != null) {
            String channelId = notificationData.getNotificationChannelId();
            String channelName = notificationData.getNotificationChannelName();

            if (channelId != null) {
                NotificationChannel channel = manager.getNotificationChannel(channelId);

                if (channel != null) {
                    if (channelName != null)
                        channel.setName(channelName);

                    // Re-creating an existing channel only updates its name, so importance and
                    // other settings the user changed are kept.
                    manager.createNotificationChannel(channel);
                    return channelId;
                }
            } else {
                // One fixed id, so every payload without a configured channel shares the same
                // channel.
                channelId = "emma_ch";

            }

            if (channelName == null)
                channelName = EMMAUtils.getApplicationLabel(context);

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

            manager.createNotificationChannel(notificationChannel);

            return channelId;
        }

        return null;
    }

    /**
     * Removes the old notification channel.
     *
     * @return Notification channel id
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String removeOldNotificationChannel() {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The id depends on the current app label; for example, the label "Shop" gives
        // "emma_channel_Shop". A channel created under an earlier label is not matched.
        String channelId = "emma_channel_" + EMMAUtils.getApplicationLabel(context);

        if (manager != null)
            manager.deleteNotificationChannel(channelId);

        return channelId;
    }

    /**
     * Sends the notification to NotificationManager.
     *
     * @param notification Notification notification object.
     */
    private void showNotification(Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Flags and defaults are set on the built Notification here, before notify, which is when
        // the custom sound starts.
        addDefaultsAndFlags(notification);

        if (notificationManager != null)
            notificationManager.notify(notificationData.getSystemTag(), notificationData.getSystemId(), notification);
    }

    /**
     * Handle the given notification object, decide if needs to fetch the rich picture from url first
     * and then create the notification or create the notification right away.
     */
    public void show() {
        if (notificationData != null) {
            // A positive icon resource is required. Without it nothing is posted, even when a
            // picture is present. Without a picture the notification is posted right away; with
            // one, it is posted after the background fetch.
            if (notificationData.getPicture() == null && notificationData.getIconResource() > 0) {
                createNotification(null);
            } else if (notificationData.getIconResource() > 0) {
                Fetcher fetch = new Fetcher(this);
                fetch.execute(notificationData.getPicture());
            } else {
                EMMALog.e("Error: Notification icon hasn't been added");
            }
        }
    }

    /**
     * Return a Bitmap from a valid image URL.
     *
     * @param url Url String url, must not be null.
     */
    private static Bitmap getBitmapFromURL(String url) throws IOException {
        // A malformed URL throws MalformedURLException, an IOException, so Fetcher posts the
        // notification without a picture. A body that does not decode as an image yields null,
        // with the same result.
        URL src = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) src.openConnection();
        try {
            connection.setDoInput(true);
            connection.setConnectTimeout(30_000);
            connection.setReadTimeout(30_000);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Set a {@code EMMANotification} object to be shown by this instance of EMMANotificationService.
     *
     * @param notificationData EMMANotification  notification.
     */
    public EMMANotificationService withNotification(EMMANotification notificationData) {
        this.notificationData = notificationData;
        return this;
    }

    /**
     * Internal AsyncTask that get the image URL from a given notification and return the
     * treated bitmap or null if something fails on the process.
     */
    public static class Fetcher extends AsyncTask<String, Void, Bitmap> {
        /**
         * Downloads off the main thread. onPostExecute runs on the main thread and always posts
         * the notification, with or without the bitmap.
         */
        private EMMANotificationService notificationService;

        public Fetcher(EMMANotificationService notificationService) {
            this.notificationService = notificationService;
        }

        @Override
        public Bitmap doInBackground(String... args) {
            Bitmap bitmap = null;
            try {
                // Only the first argument is read: the payload's picture URL.
                bitmap = getBitmapFromURL(args[0]);
            } catch (IOException e) {
                // The notification is then shown without picture
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (notificationService != null)
                notificationService.createNotification(bitmap);
        }
    }
}
