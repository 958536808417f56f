/*
 * Ensures the session holds a logged-in user, deferring the work until the returned Completable is
 * subscribed. If the in-memory session already has an email, it completes at once; otherwise it
 * reads the saved login email, fetches that user by email and stores the result in the session. A
 * missing saved email and any fetch failure both end in a NOT_FOUND error.
 */
package telretra.auth;

import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;

import app.prefs.PreferencesStore;

import api.EmailService;

public class LoadSessionUserUseCaseImpl implements SessionCheckUseCase {

    /**
     * Prefix used for every debug log line in this class.
     */
    public static final String TAG = "i";

    public final EmailService emailService;
    public final PreferencesStore userPrefs;

    @javax.inject.Inject
    public LoadSessionUserUseCaseImpl(EmailService emailService, PreferencesStore userPrefs) {
        this.emailService = emailService;
        this.userPrefs = userPrefs;
    }

    @Override
    public Completable execute() {
        return Completable.create(emitter -> loadSession(emitter));
    }

    private void loadSession(CompletableEmitter emitter) throws Exception {
        SessionInfo sessionInfo = SessionInfo.getInstance();
        String sessionEmail = sessionInfo.getEmail();

        // A non-empty session email counts as an already loaded user, so no request is made.
        if (sessionEmail != null && !sessionEmail.isEmpty()) {
            String tag = TAG;
            Log.d(tag, tag + ": execute: onComplete()");
            emitter.onComplete();
            return;
        }

        String storedEmail = userPrefs.getCpLoginEmail();
        fetchUserByEmail(emitter, storedEmail);
    }

    @android.annotation.SuppressLint("CheckResult")
    public final void fetchUserByEmail(CompletableEmitter emitter, String email) {
        // Both null and empty stored emails are rejected before any request.
        if (email == null || email.isEmpty()) {
            String tag = TAG;
            Log.d(tag, tag + ": continueLoadUser: onError(): TelretraApiException: NOT_FOUND");
            emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.NOT_FOUND));
            return;
        }

        // setDisposable links the request to the emitter, so disposing the returned Completable
        // also disposes the pending fetch.
        emitter.setDisposable(emailService.getLoginUser(new TelretraEmailReqEntity(email))
                .subscribe((response) -> {
                    onUserLoaded(emitter, response);
                }, (thr) -> {
                    onUserLoadError(emitter, thr);
                }));
    }

    public static void onUserLoaded(CompletableEmitter emitter, TelretraLoginUserEntity response) throws Exception {
        SessionInfo.getInstance().setUserInfo(response);
        String tag = TAG;
        Log.d(tag, tag + ": continueLoadUser: onComplete(): SessionInfo.getInstance()");
        emitter.onComplete();
    }

    /**
     * The caught throwable is dropped; callers see NOT_FOUND for every fetch failure, whatever its
     * cause.
     */
    public static void onUserLoadError(CompletableEmitter emitter, Throwable thr) throws Exception {
        emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.NOT_FOUND));
    }
}
