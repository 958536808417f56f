package io.emma.android.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.emma.android.enums.EMMAPushType;

/**
 * The module's own FCM service: hands received payloads and new tokens to EMMA.
 */
public class EMMAFcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        EMMAPushNotificationsManager.handleNotification(getApplicationContext(), remoteMessage.getData());
    }

    @Override
    public void onNewToken(String token) {
        EMMAPushNotificationsManager.refreshToken(getApplicationContext(), token, EMMAPushType.FCM);
    }
}
