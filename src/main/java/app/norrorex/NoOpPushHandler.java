/*
 * Implements PushHandler as a handler that accepts no payload: buildNotification returns null,
 * every id is 0, and isNorrorexMessage is always false. The injected Context and mapper are
 * stored, but no method here reads them.
 */
package app.norrorex;

import android.content.Context;

import mapper.EmmaPushNotificationMapper;

import push.PushNotification;

import org.json.JSONObject;

public class NoOpPushHandler implements PushHandler {
    public final Context context;
    public final EmmaPushNotificationMapper settings;

    @javax.inject.Inject
    public NoOpPushHandler(Context context, EmmaPushNotificationMapper emmaPushNotificationMapper) {
        this.context = context;
        this.settings = emmaPushNotificationMapper;
    }

    @Override
    public PushNotification buildNotification(JSONObject rawPushPayload) {
        return null;
    }

    @Override
    public int buildIdFromString(String str) {
        return 0;
    }

    @Override
    public boolean isNorrorexMessage(JSONObject rawPushPayload) {
        return false;
    }
}
