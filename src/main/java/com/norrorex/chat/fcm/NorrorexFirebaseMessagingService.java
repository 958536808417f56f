/*
 * Turns Firebase pushes for the consultations module into system notifications or local
 * broadcasts. onMessageReceived parses the JSON under the "data" key, rejects other modules, then
 * dispatches on the lower-cased "type". For a new chat message it first broadcasts locally to any
 * open chat screen, and only notifies when no receiver took it and the user is authenticated. The
 * three show helpers each create the same high-importance channel on Android O and later and share
 * one style. Pending-message notifications use id 1234, or 1234 plus the room id when an avatar is
 * loaded through AvatarNotificationTask.
 */
package com.norrorex.chat.fcm;

import app.chat.Either;
import app.chat.ProfessionalApi;
import app.chat.ServiceLocator;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norrorex.chat.data.AuthHelper;
import com.norrorex.chat.domain.entities.Professional;
import com.norrorex.chat.presentation.features.chat.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import app.resources.ResourceIds;

@Keep
public class NorrorexFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Channel shared by every notification posted here; creating a channel again with an existing
     * id does not add a duplicate.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "norrorexChatId";
    /**
     * Used alone for the general pending-messages notification and as an offset for per-room ones,
     * so room 10 gets 1244.
     */
    public static final int NOTIFICATION_TYPE_PENDING_MESSAGES = 1234;

    /**
     * Posts body under the app name; tapping opens the app's launch intent.
     */
    public static void showGenericNotification(Context context, String body) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(ResourceIds.ResourceGroupP.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        builder.setSmallIcon(getNotificationIconResourceId(context));
        builder.setColor(context.getResources().getColor(ResourceIds.Strings.notification_color));
        builder.setContentTitle(getAppName(context));
        builder.setContentText(body);
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(body));
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);

        Intent startAppIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        // The request code comes from the current time in milliseconds, cast to int. With
        // FLAG_CANCEL_CURRENT, differing codes keep the PendingIntents of separate notifications
        // apart.
        builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), startAppIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        Random random = new Random();

        // A random id means later generic pushes normally stack beside earlier ones instead of
        // replacing them.
        notificationManager.notify(random.nextInt(), builder.build());
    }

    /**
     * Same styling as the generic notification, but with a fixed title from resources, and a tap
     * opens url through ACTION_VIEW.
     */
    public static void showOpenUrlNotification(Context context, String body, String url) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(ResourceIds.ResourceGroupP.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        builder.setSmallIcon(getNotificationIconResourceId(context));
        builder.setColor(context.getResources().getColor(ResourceIds.Strings.notification_color));
        builder.setContentTitle(context.getResources().getString(ResourceIds.ResourceGroupP.open_url_notification_title));
        builder.setContentText(body);
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(body));
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), browserIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id falls between 0 and 999, so two URL notifications can share an id, and then the
        // later one replaces the earlier.
        notificationManager2.notify((int) (Math.random() * 1000), builder.build());
    }

    /**
     * With no room, no professional is looked up, and the general notification under id 1234 is
     * posted, opening the app.
     */
    public static void showPendingMessagesNotification(Context context) {

        showPendingMessagesNotification(context, null);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The static handler's boolean result is ignored here.
        onMessageReceived(this, remoteMessage);
    }

    /**
     * Returns false only when the payload cannot be read or its module is not "consultations", so
     * a caller can pass the push to another handler. It returns true otherwise, even for unknown
     * types or for failures inside the switch.
     */
    public static boolean onMessageReceived(Context context, RemoteMessage remoteMessage){

        JSONObject payload;
        try {
            // Any exception while reading the data entry or its module lands in the catch below
            // and makes the method return false.
            String data = remoteMessage.getData().get("data");
            payload = new JSONObject(data);

            // Only pushes of the consultations module are handled here
            if(!payload.has("module"))
                return false;
            else
                if(!payload.getString("module").equals("consultations"))
                    return false;
        } catch (Exception e) {
            return false;
        }

        try {
            String type = payload.getString("type");
            // ROOT lower-casing lets "MESSAGE_CREATED" match and avoids locale-specific rules such
            // as the Turkish dotted i.
            type = type.toLowerCase(Locale.ROOT);

             switch (type) {

                case "message_created":

                    if(payload.has("room_id")) {

                        // getInt also accepts a numeric string like "42". A non-numeric value
                        // throws to the outer catch, so nothing is shown but true is still
                        // returned.
                        Integer roomId = payload.getInt("room_id");

                        // Notify only when no open screen consumed the broadcast
                        if (!sendLocalBroadcast(context, roomId)){

                            // sendBroadcast returns true when at least one receiver is registered
                            // for the action. The notification therefore appears only when no chat
                            // screen is listening.
                            if (ServiceLocator.getAuthHelper().isAuthenticated())
                                showPendingMessagesNotification(context, roomId);
                        }
                    }
                    break;

                case "silent":
                    // Only refreshes the installation, and ignores the callback's result.
                    processSilentPush();
                    break;

                case "open_url":
                    if (payload.has("message") && payload.has("url"))
                        showOpenUrlNotification(context, payload.getString("message"), payload.getString("url"));
                    break;

                case "rating_request":
                    // Consumed with no action, so the method still returns true.
                    break;

                case "generic_push":

                    if (payload.has("message"))
                        showGenericNotification(context, payload.getString("message"));
                    break;

                case "user_banned":

                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                    // Tells listeners of the chat action that the user is banned. Nothing is shown
                    // when no screen is registered.
                    sendBanLocalBroadcast(context, true);
                    break;

                case "user_unbanned":

                    sendBanLocalBroadcast(context, false);
                    break;

            }

        } catch (Exception e) {
            // A malformed consultations push is still treated as handled
        }

        // Also reached after an exception inside the switch, so a malformed consultations push
        // counts as handled.
        return true;
    }

    /**
     * With a room, it looks up the professional synchronously. When one is found with an avatar,
     * the task posts a per-room notification titled with the professional's name that opens
     * ChatActivity. Otherwise it posts the general notification under id 1234, which opens the
     * app.
     */
    public static void showPendingMessagesNotification(Context context, Integer roomInfo) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(ResourceIds.ResourceGroupP.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(getNotificationIconResourceId(context));
        builder.setColor(context.getResources().getColor(ResourceIds.Strings.notification_color));
        builder.setContentTitle(getAppName(context));
        builder.setContentText(context.getString(ResourceIds.ResourceGroupP.pending_messages_text));
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(context.getString(ResourceIds.ResourceGroupP.pending_messages_text)));
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if(roomInfo != null){

            // The lookup runs on the calling thread. A Left result falls through to the general
            // path.
            Either<Exception, Professional> either = ((ProfessionalApi) ServiceLocator.prescriptionsRepository.getValue()).getProfessional(roomInfo);

            // A professional without an avatar also falls back, so a per-room notification is
            // posted only when an avatar URL exists.
            if(either instanceof Either.Right && either.getRight().getAvatar() != null){

                Professional professional = either.getRight();
                builder.setContentTitle(professional.getName());

                Intent notificationIntent = new Intent(context, ChatActivity.class);
                // ChatActivity receives the professional's hash under this key.
                notificationIntent.putExtra("doctorUserHash", professional.getHash());

                builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                // Glide's into() must run on the main thread, while Firebase delivers messages on
                // a background thread, so the task is posted to the main looper.
                final Handler handler = new Handler(context.getMainLooper());

                // The notification is posted once the avatar has been loaded
                handler.post(new AvatarNotificationTask(context, professional, builder, mNotifyMgr, roomInfo));

                // Skips the general post. The per-room notification appears later, once the avatar
                // load succeeds or fails.
                return;
            }
        }

        Intent startAppIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), startAppIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Removes any existing general notification before posting the new one under the same id.
        mNotifyMgr.cancel(NOTIFICATION_TYPE_PENDING_MESSAGES);

        mNotifyMgr.notify(NOTIFICATION_TYPE_PENDING_MESSAGES, builder.build());
    }


    private static String getAppName(Context context) {
        int stringId = context.getApplicationInfo().labelRes;
        // labelRes is 0 when the manifest label is a literal string, and then that literal is
        // used.
        return stringId == 0 ? context.getApplicationInfo().nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /**
     * Reads the manifest meta-data "com.norrorex.chat.notification_icon". If it is 0, absent, or
     * the package lookup fails, the bundled notification icon is used.
     */
    private static int getNotificationIconResourceId(Context context) {
        int notificationIconResourceId;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            notificationIconResourceId = bundle.getInt("com.norrorex.chat.notification_icon");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            notificationIconResourceId = 0;
        }
        return notificationIconResourceId != 0 ? notificationIconResourceId : ResourceIds.ViewIds.notification_icon;
    }

    public static void hidePendingMessagesNotification(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes only the general notification; per-room ones need
        // hidePendingMessagesNotificationByRoom.
        notificationManager.cancel(NOTIFICATION_TYPE_PENDING_MESSAGES);
    }

    public static void hidePendingMessagesNotificationByRoom(Context context, int roomInfo) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Must use the same base-plus-room arithmetic as AvatarTarget, or the per-room
        // notification stays.
        notificationManager.cancel(NOTIFICATION_TYPE_PENDING_MESSAGES + roomInfo);
    }

    private static void processSilentPush(){
        ServiceLocator.getAuthHelper().putInstallation(new AuthHelper.Callback() {
            @Override
            public final void onFailure(String reason) {}

            @Override
            public final void onSuccess() {}
        });
    }

    /**
     * Shares the action string with the message broadcast; receivers tell the two apart by the
     * "banned" extra instead of "roomId". Returns whether any receiver got it.
     */
    private static boolean sendBanLocalBroadcast(Context context, boolean status){

        Intent intent = new Intent(context.getString(ResourceIds.ResourceGroupP.chat_broadcast_action));

        Bundle bundle = new Bundle();
        bundle.putBoolean("banned", status);
        intent.putExtras(bundle);

        return LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private static boolean sendLocalBroadcast(Context context, Integer roomID){

        // Receivers are matched only by this action string, read from resources.
        Intent intent = new Intent(context.getString(ResourceIds.ResourceGroupP.chat_broadcast_action));

        // With a null room the broadcast carries no extras.
        if(roomID != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("roomId", roomID);
            intent.putExtras(bundle);
        }

        return LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
