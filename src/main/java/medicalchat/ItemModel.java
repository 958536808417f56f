package medicalchat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.medicalchat.MedicalChatInitErrorException;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;

import analytics.SettingsSource;
import app.base.DialogPresenter;
import app.consultation.NorroRexRepository;
import app.time.Clock;
import chat.norrorex.ChatService;
import dependencies.AppDependencies;

/**
 * View model of a medical chat tab: starts the chat SDK with the subscription's key and signs the
 * patient in, after which the professionals list can be shown.
 */
public class ItemModel extends DialogPresenter {

    public final MutableLiveData<Boolean> premiumState = new MutableLiveData<>();
    public final MutableLiveData<AppException> errorState = new MutableLiveData<>();
    public final SettingsSource tracker;
    public final ChatService chatManager;
    public final NorroRexRepository norrorexRepository;
    public SubscriptionKeyItem subscription;

    public ItemModel(AppDependencies dependencies, Clock clock, SettingsSource tracker,
                     ChatService chatManager, NorroRexRepository norrorexRepository) {
        super(dependencies, clock);
        this.tracker = tracker;
        this.chatManager = chatManager;
        this.norrorexRepository = norrorexRepository;
    }

    public String getApiKey() {
        return subscription != null ? subscription.getClientId() : "";
    }

    public void setSubscription(SubscriptionKeyItem subscription) {
        this.subscription = subscription;
        postInitialState();
        subscribeSingle(
                chatManager.registerPushTokenRx(getApiKey())
                        .flatMap(started -> chatManager.authenticateRx(SessionInfo.getInstance().getCode())),
                this::onAuthenticated,
                this::onError);
    }

    private void onAuthenticated(Boolean authenticated) {
        postEmptyState();
        premiumState.setValue(authenticated);
    }

    private void onError(Throwable error) {
        postEmptyState();
        errorState.setValue(error instanceof AppException ? (AppException) error
                : MedicalChatInitErrorException.getInstance());
    }

    public LiveData<Boolean> getPremiumState() {
        return premiumState;
    }

    public LiveData<AppException> getErrorState() {
        return errorState;
    }
}
