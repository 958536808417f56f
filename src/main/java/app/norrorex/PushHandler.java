package app.norrorex;

import notification.PushNotification;

import push.RawPushPayload;

/**
 * Contract for building notifications and ids from raw push payloads.
 */
public interface PushHandler {
    PushNotification buildNotification(RawPushPayload rawPushPayload);

    int buildIdFromString(String input);

    boolean isNorrorexMessage(RawPushPayload rawPushPayload);
}
