package notification;

/**
 * The notification channel of a NorroRex chat push, taken from the subscription service it
 * belongs to; empty until one matches.
 */
public class ChannelInfo {
    public String clientId = "";
    public String name = "";
    public String title = "";
    public String description = "";

    public String getClientId() {
        return clientId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
