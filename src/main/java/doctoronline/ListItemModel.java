/*
 * Builds the list of online-doctor services once, at construction, from the global subscription
 * singleton, and publishes it with the positions of the NORROREX entries. A push whose entity id
 * matches a key item's client id reopens that chat the same way a user's pick would. Picking a
 * chat first records its client id in the same singleton and then swaps the home fragment. Picking
 * the empty slot swaps in the video consultation instead.
 */
package doctoronline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telretra.app.domain.model.subscription.SubscriptionDataItem;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;
import com.telretra.app.domain.model.telretra.TypeTelretraService;
import com.telretra.app.presentation.features.home.medicalchat.HomeMedicalChatFragment;
import com.telretra.app.presentation.features.home.sections.videochat.HomeVideoConsultationFragment;

import java.util.ArrayList;
import java.util.List;

import app.base.DialogPresenter;
import app.time.Clock;
import dependencies.AppDependencies;
import push.PushNotification;

/**
 * View model of the "your doctor online" chooser: one row per chat service and a last row for the
 * video consultation; a choice opens that section over the home tabs.
 */
public class ListItemModel extends DialogPresenter {

    public final MutableLiveData<YourDoctorOnlineState> state = new MutableLiveData<>();

    /**
     * The list is read once here, so services that change in the singleton later are not reflected
     * until a new model is made.
     */
    public ListItemModel(AppDependencies dependencies, Clock clock) {
        super(dependencies, clock);
        List<SubscriptionDataItem> subscriptions = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        for (SubscriptionDataItem item : SubscriptionInfo.getInstance().getServices()) {
            if (item.typeTelretraService().isOnlineDoctor()) {
                // The index is taken before the add, so it is the position the item will hold;
                // e.g. online-doctor services [A, B(NORROREX), C(NORROREX)] give indexes [1, 2].
                if (item.typeTelretraService() == TypeTelretraService.NORROREX) indexes.add(subscriptions.size());
                subscriptions.add(item);
            }
        }
        state.setValue(new YourDoctorOnlineState(subscriptions, indexes));
    }

    public LiveData<YourDoctorOnlineState> getState() {
        return state;
    }

    public void onPushNotification(PushNotification push) {
        // The state is set in the constructor, so getValue is not null here. Only items whose
        // subscription item is a SubscriptionKeyItem can match, and the first match ends the
        // search.
        for (SubscriptionDataItem item : state.getValue().subscriptions) {
            if (item.subscriptionItem() instanceof SubscriptionKeyItem
                    && ((SubscriptionKeyItem) item.subscriptionItem()).getClientId().equals(push.getEntityId())) {
                // The flag comes from the item's display name compared with "Norrorex", not from
                // the service type the constructor uses.
                onSubscriptionSelected((SubscriptionKeyItem) item.subscriptionItem(), !item.name().equals("Norrorex"));
                return;
            }
        }
    }

    public void onSubscriptionSelected(SubscriptionKeyItem subscription, boolean isNotNorrorex) {
        // The selected client id goes into the shared singleton before the fragment is replaced.
        SubscriptionInfo.getInstance().setSelectedClientIdNorrorex(subscription.getClientId());
        getRepository().replaceFragment(HomeMedicalChatFragment.newInstance(false, subscription, isNotNorrorex),
                HomeMedicalChatFragment.TAG);
    }

    public void onEmptySlotSelected() {
        getRepository().replaceFragment(HomeVideoConsultationFragment.newInstance(false),
                HomeVideoConsultationFragment.TAG);
    }
}
