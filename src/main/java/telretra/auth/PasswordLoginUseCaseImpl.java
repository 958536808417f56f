/*
 * Logs in with a password for the current user's email, taken from the session or, failing that,
 * from saved preferences; with no email, it fails with NOT_FOUND before any request is made.
 */
package telretra.auth;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import com.telretra.app.domain.model.session.SessionInfo;

import app.prefs.PreferencesStore;

import api.EmailService;

public class PasswordLoginUseCaseImpl implements PasswordLoginUseCase {

    public final PreferencesStore preferencesStore;
    public final EmailService userPrefs;

    @javax.inject.Inject
    public PasswordLoginUseCaseImpl(PreferencesStore preferencesStore, EmailService userPrefs) {
        this.preferencesStore = preferencesStore;
        this.userPrefs = userPrefs;
    }

    @Override
    @android.annotation.SuppressLint("CheckResult")
    public Completable login(String password) {
        return Completable.create(emitter ->{
            loginWithPassword(password,emitter);
        });

    }

    private void loginWithPassword(String password, CompletableEmitter emitter) throws Exception {
        String email = getStoredEmail();
        if (email == null || email.isEmpty()) {
            emitter.onError(com.telretra.app.domain.exceptions.silexapi.TelretraApiException.getInstance(
                    com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException.NOT_FOUND));
            return;
        }
        // ignoreElement discards the login response, so only success or failure reaches the
        // emitter, and login errors pass through unchanged.
        emitter.setDisposable(userPrefs.login(new com.telretra.app.domain.model.telretra.request.TelretraEmailPassReqEntity(email, password)).ignoreElement().subscribe(()->{
            emitter.onComplete();
        },(thr)->{emitter.onError(thr);}));

    }

    /**
     * The session email wins when it is non-empty; otherwise the saved login email is returned,
     * which may itself be null or empty.
     */
    public final String getStoredEmail() {
        String fromSession = SessionInfo.getInstance().getEmail();
        return (fromSession != null && !fromSession.isEmpty()) ? fromSession : preferencesStore.getCpLoginEmail();
    }
}
