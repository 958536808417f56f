/*
 * Implements ChatService over the chat SDK. Logout and plain push registration run as Action
 * objects through withSdk, which needs the SDK singleton to exist. The Rx methods wrap callback
 * APIs in Single.create. Authentication passes the emitter to AuthenticateListener, and push
 * registration goes through App.initNorrorex with success and error callbacks.
 */
package chat.norrorex;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import com.norrorex.chat.NorrorexSDK;
import com.telretra.App;
import com.telretra.app.domain.exceptions.medicalchat.MedicalChatInitErrorException;

import javax.inject.Inject;

public class NorrorexChatManager implements ChatService {

    public final String TAG = NorrorexChatManager.class.getSimpleName();
    public final App app;

    @Inject
    public NorrorexChatManager(App app) {
        this.app = app;
    }

    public interface Action {
        void execute(final NorrorexSDK sdk);
    }


    public final void withSdk(final Action action) {
        // If no SDK instance exists, the action is dropped with a log line, not an exception.
        if (NorrorexSDK.getInstance() != null) {
            action.execute(NorrorexSDK.getInstance());
        } else {
            Log.d(TAG, TAG + ": ERROR: Instance is NULL");
        }
    }

    @Override
    public void logout() {
        withSdk(new LogoutAction());
    }

    private void authenticate(String patientId, SingleEmitter<Boolean> emitter) throws Exception {
        NorrorexSDK.authenticate(patientId, new AuthenticateListener(this, emitter));
    }

    @Override
    public Single<Boolean> authenticateRx(final String patientId) {
        // Deferred: authentication starts on subscribe, and each new subscription calls
        // authenticate again.
        return Single.create(emitter -> authenticate(patientId, emitter));
    }

    private void registerPushTokenAsync(String pushToken, SingleEmitter<Boolean> emitter) throws Exception {
       // An init failure surfaces as the shared MedicalChatInitErrorException.
       app.initNorrorex(pushToken,
               () -> emitter.onSuccess(true),
               () -> emitter.onError(MedicalChatInitErrorException.getInstance()));

    }

    @Override
    public Single<Boolean> registerPushTokenRx(String pushToken) {
        return Single.create(sub -> registerPushTokenAsync(pushToken, sub));
    }

    @Override
    public void registerPushToken(String pushToken) {
        withSdk(new RegisterPushTokenAction(pushToken));
    }
}
