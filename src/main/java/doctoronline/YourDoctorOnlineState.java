package doctoronline;

import com.telretra.app.domain.model.subscription.SubscriptionDataItem;

import java.util.List;

/**
 * The online-doctor services of the subscription, and the positions among them of the chats.
 */
public class YourDoctorOnlineState {
    public final List<SubscriptionDataItem> subscriptions;
    public final List<Integer> subscriptionIndexes;

    public YourDoctorOnlineState(List<SubscriptionDataItem> subscriptions, List<Integer> subscriptionIndexes) {
        this.subscriptions = subscriptions;
        this.subscriptionIndexes = subscriptionIndexes;
    }
}
