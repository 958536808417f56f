package push;

import org.json.JSONObject;

import java.util.Map;

/**
 * Reads a received push: what it is, the notification it shows, and what the app does once the
 * user has reached what it points at.
 */
public interface PushMessageProcessor {
    ParsedPush parse(JSONObject rawPushPayload);

    PushNotification buildNotification(ParsedPush parsedPush, String messageId, JSONObject rawPushPayload);

    boolean isEmmaPush(Map<String, String> data);

    void process(ParsedPush parsedPush, Map<String, String> data);
}
