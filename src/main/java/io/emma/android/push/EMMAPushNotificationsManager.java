package io.emma.android.push;

import android.content.Context;



import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMADataController;
import io.emma.android.enums.EMMAPushType;
import io.emma.android.model.EMMAPushOptions;
import io.emma.android.model.internal.EMMANotification;
import io.emma.android.utils.EMMALog;

import java.util.Map;

/**
 * This class provides a set of methods that let you interact with EMMA's SDK push capabilities.
 */
public class EMMAPushNotificationsManager {

    /**
     * Builds the notification to be shown from the push payload.
     *
     * @param context Context app context
     * @param messageData Map push notification payload
     * @return the notification, or null if the payload is not shown
     */
    private static EMMANotification prepareNotification(Context context, Map<String, String> messageData) {
        EMMANotification notification = null;

        // Read Preferences and Instantiate controllers
        EMMADataController dataController = new EMMADataController(context);

        // Only the presence of the "eMMa" key matters, not its value. Payloads without it are
        // logged and dropped.
        String emmaFilterTag = messageData.get("eMMa");
        String emmaKeepAlive = messageData.get("keep-alive");

        if (emmaFilterTag != null) {
            // Any "keep-alive" value marks a silent ping. It tracks an alive event, resets the
            // operation queue, and never displays anything.
            if (emmaKeepAlive != null) {
                EMMAController emmaController = new EMMAController(context);

                // Track keep-alive event
                emmaController.getEventController().trackEvent("emma_im_alive", null, false);

                // Reset the operation queue
                emmaController.getOperationQueue().reset();

                return null;
            } else {
                String pushMessage = messageData.get("message");
                String pushProductId = messageData.get("productId");
                String pushId = messageData.get("id");
                String pushUrl = messageData.get("url");
                String pushRichPicture = messageData.get("richPicture");
                String pushSound = messageData.get("sound");
                String pushRawParams = messageData.get("params");
                String pushRawButtons = messageData.get("buttons");
                String pushTitle = messageData.get("title");

                // Values may be null. StringBuilder appends them as "null", so every key still
                // appears in the log line.
                StringBuilder pushInfo = new StringBuilder()
                        .append("M:").append(pushMessage)
                        .append(" PID:").append(pushProductId)
                        .append(" ID:");
                pushInfo.append(pushId).append(" URL:").append(pushUrl).append(" PICTURE:");

                EMMALog.d("EMMA push notification received (" + pushInfo.append(pushRichPicture).append(" SOUND:").append(pushSound) + ")");

                EMMAPushOptions pushOptions = dataController.getPushOptions();
                // Both the payload "id" and stored push options are required. If either is
                // missing, null is returned without a log entry.
                if (pushId != null && pushOptions != null) {
                    EMMANotification.Builder notificationBuilder = new EMMANotification.Builder(pushId, pushUrl, pushMessage, pushProductId, pushRichPicture, pushSound);
                    // Icon, color, activity and channel come from stored options. Title, params
                    // and buttons come from the payload.
                    notificationBuilder.setIconResource(pushOptions.getNotificationIcon());
                    notificationBuilder.setNotificationColor(pushOptions.getNotificationColor());
                    notificationBuilder.setActivityForOpen(pushOptions.getActivityToOpen());
                    notificationBuilder.setNotificationChannelId(pushOptions.getNotificationChannelId());
                    notificationBuilder.setNotificationChannelName(pushOptions.getNotificationChannelName());
                    notificationBuilder.setTitle(pushTitle);
                    notificationBuilder.setRawParams(pushRawParams);
                    notificationBuilder.setRawActionButtons(pushRawButtons);

                    notification = notificationBuilder.build();
                }
            }
        } else {
            EMMALog.d("Push message Received and discarded, it not contains eMMa filter tag");
        }

        return notification;
    }

    /**
     * Refresh the push notifications token assigned to this device, using FCM as push type.
     *
     * @param context app context
     * @param FBToken String this Android device push notifications token
     */
    @Deprecated
    public static void refreshToken(Context context, String FBToken) {
        // This overload assumes FCM as the push type.
        refreshToken(context, FBToken, EMMAPushType.FCM);
    }

    /**
     * Refresh the push notifications token assigned to this device.
     *
     * @param context app context
     * @param FBToken String this Android device push notifications token
     * @param pushType EMMAPushType type of push notifications service used in this Android device
     */
    public static void refreshToken(Context context, String FBToken, EMMAPushType pushType) {
        // Failures are logged and never reach the caller.
        try {
            EMMAController emmaController = new EMMAController(context);
            emmaController.getPushController().sendTokenToServer(FBToken, pushType);
        } catch (Throwable throwable) {
            EMMALog.e(throwable);
        }
    }

    /**
     * Entry point for a received payload. Keep-alive pings, foreign payloads and unconfigured
     * pushes stop here. With a picture, the notification appears only after the download finishes.
     */
    public static void handleNotification(Context context, Map<String, String> messageData) {
        EMMANotification emmaNotification = prepareNotification(context, messageData);
        if (emmaNotification != null) {
            EMMANotificationService notificationService = new EMMANotificationService(context);
            notificationService.withNotification(emmaNotification).show();
        }
    }
}
