/*
 * Drives the chat tab's state. Setting a subscription starts one chained call: registerPushTokenRx
 * with the subscription's client id, then authenticateRx with the session code. Success and
 * failure both clear the loading state; success publishes the authentication result to
 * premiumState and an EmptyException to errorState, and failure publishes the error. Both LiveData
 * fields are written with setValue, so the callbacks must run on the main thread.
 */
package medicalchat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.domain.exceptions.medicalchat.MedicalChatInitErrorException;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.subscription.subscriptionitem.SubscriptionKeyItem;

import analytics.SettingsSource;
import app.base.DialogPresenter;
import app.consultation.NorroRexRepository;
import app.time.Clock;
import app.validation.Validator;
import chat.norrorex.ChatService;
import dependencies.AppDependencies;

/**
 * View model of a medical chat tab: starts the chat SDK with the subscription's key and signs the
 * patient in, after which the professionals list and the medical-history button can be shown, and
 * the chat server is given the device's push token.
 */
public class ItemModel extends DialogPresenter {

    public final MutableLiveData<Boolean> premiumState = new MutableLiveData<>();
    public final MutableLiveData<AppException> errorState = new MutableLiveData<>();
    public final SettingsSource tracker;
    public final ChatService chatManager;
    public final NorroRexRepository norrorexRepository;
    public final Validator validator;
    public SubscriptionKeyItem subscription;

    public ItemModel(AppDependencies dependencies, Clock clock, SettingsSource tracker,
                     ChatService chatManager, NorroRexRepository norrorexRepository, Validator validator) {
        super(dependencies, clock);
        this.tracker = tracker;
        this.chatManager = chatManager;
        this.norrorexRepository = norrorexRepository;
        this.validator = validator;
    }

    public String getApiKey() {
        // Without a subscription the key is the empty string, not null.
        return subscription != null ? subscription.getClientId() : "";
    }

    public void setSubscription(SubscriptionKeyItem subscription) {
        this.subscription = subscription;
        // The loading state is posted before the call, so the view shows progress until one of the
        // two callbacks clears it.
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
        // An EmptyException marks that there is no error, replacing any error shown earlier.
        errorState.setValue(EmptyException.getInstance());
        String pushToken = SessionInfo.getInstance().getFcmToken();
        // The push token is handed to the chat service only after authentication succeeds and only
        // if the session has one.
        if (pushToken != null) chatManager.registerPushToken(pushToken);
    }

    private void onError(Throwable error) {
        postEmptyState();
        // App errors pass through unchanged; any other throwable becomes the shared
        // MedicalChatInitErrorException instance.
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
