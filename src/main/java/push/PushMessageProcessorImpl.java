package push;

import android.app.NotificationManager;
import android.content.Context;

import com.telretra.app.data.network.model.pushnotification.EmmaPushNotificationData;

import org.json.JSONObject;

import java.util.Map;

import app.norrorex.PushHandler;

/**
 * Sorts pushes between the app's handlers: a NorroRex chat push goes to the NorroRex handler,
 * anything else to the default one.
 */
public class PushMessageProcessorImpl implements PushMessageProcessor {
    public final Context context;
    public final PushHandler defaultHandler;
    public final PushHandler norrorexHandler;

    public PushMessageProcessorImpl(Context context, PushHandler defaultHandler, PushHandler norrorexHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
        this.norrorexHandler = norrorexHandler;
    }

    @Override
    public ParsedPush parse(JSONObject rawPushPayload) {
        return norrorexHandler.isNorrorexMessage(rawPushPayload) ? ParsedPush.NORROREX : ParsedPush.NONE;
    }

    @Override
    public PushNotification buildNotification(ParsedPush parsedPush, String messageId, JSONObject rawPushPayload) {
        return (parsedPush == ParsedPush.NORROREX ? norrorexHandler : defaultHandler).buildNotification(rawPushPayload);
    }

    @Override
    public boolean isEmmaPush(Map<String, String> data) {
        return EmmaPushNotificationData.isEMMA(data);
    }

    /**
     * Once the user opens the chat a NorroRex push was about, its notification is taken away.
     */
    @Override
    public void process(ParsedPush parsedPush, Map<String, String> data) {
        if (parsedPush == ParsedPush.NORROREX && data != null && data.get("api_key") != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(norrorexHandler.buildIdFromString(data.get("api_key")));
        }
    }
}
