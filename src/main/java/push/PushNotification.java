package push;

import java.io.Serializable;
import java.util.Map;

/**
 * A push as the app shows and routes it; it travels in intent extras. The entity id is the client
 * id of the service that sent it.
 */
public class PushNotification implements Serializable {

    public final ParsedPush type;
    public final ParsedPush source;
    public final int id;
    public final String title;
    public final String text;
    public final String channelName;
    public final String clientId;
    public final String channelTitle;
    public final int iconRes;
    public final Map<String, String> data;

    public PushNotification(ParsedPush type, int id, String title, String text, String channelName,
                            String clientId, String channelTitle, int iconRes, Map<String, String> data) {
        this.type = type;
        this.source = type;
        this.id = id;
        this.title = title;
        this.text = text;
        this.channelName = channelName;
        this.clientId = clientId;
        this.channelTitle = channelTitle;
        this.iconRes = iconRes;
        this.data = data;
    }

    public String getEntityId() {
        return clientId;
    }
}
