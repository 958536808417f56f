/*
 * Contract for turning raw push JSON into notifications and ids, and for checking the message
 * type.
 */
package app.norrorex;

import push.PushNotification;

import org.json.JSONObject;

public interface PushHandler {
    PushNotification buildNotification(JSONObject rawPushPayload);

    int buildIdFromString(String input);

    boolean isNorrorexMessage(JSONObject rawPushPayload);
}
