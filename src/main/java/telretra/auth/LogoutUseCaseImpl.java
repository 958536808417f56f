/*
 * Logs the user out remotely by email, then clears local state. The email comes from the session,
 * or from saved preferences when the session has none. Once a request is sent, its outcome does
 * not change the result: success and failure run the same local cleanup, which resets preferences,
 * chat, home sections and the session before completing.
 */
package telretra.auth;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;

import app.home.HomeSectionsBuilder;

import app.prefs.PreferencesStore;

import chat.norrorex.ChatService;

import api.EmailService;

import analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

public class LogoutUseCaseImpl implements LogoutUseCase {

    public final EmailService emailService;
    public final AnalyticsTracker tracker;
    public final ChatService cache;
    public final PreferencesStore userPrefs;

    @javax.inject.Inject
    public LogoutUseCaseImpl(EmailService emailService, AnalyticsTracker tracker, ChatService cache, PreferencesStore userPrefs) {
        this.emailService = emailService;
        this.tracker = tracker;
        this.cache = cache;
        this.userPrefs = userPrefs;
    }

    @Override
    @android.annotation.SuppressLint("CheckResult")
    public Completable logout(boolean trackEvent) {
        return Completable.create(emitter ->{
           logoutRemote(trackEvent,emitter);
        });

    }

    private void logoutRemote(boolean trackEvent, CompletableEmitter emitter) throws Exception {
        String email = SessionInfo.getInstance().getEmail();
        if (email == null || email.isEmpty()) {
            email = userPrefs.getCpLoginEmail();
        }
        if (email == null || email.isEmpty()) {
            emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.GENERAL));
            // No remote logout without an email; local state is still reset.
            doLogout(emitter, trackEvent);
            return;
        }

        emailService.logout(new TelretraEmailReqEntity(email)).subscribe(()->{
            logoutAfterRequest(emitter,trackEvent);
        },(thr)->{
            logoutOnError(emitter,trackEvent,thr);
        });
    }


    private void logoutAfterRequest(CompletableEmitter emitter, boolean trackEvent) throws Exception{
        doLogout(emitter,trackEvent);
    }

    /**
     * The throwable is ignored, so a failed remote logout still signs the user out locally.
     */
    private void logoutOnError(CompletableEmitter emitter, boolean trackEvent, Throwable thr) throws Exception{
        doLogout(emitter,trackEvent);
    }



    /**
     * Runs the local cleanup in a fixed order: clear preferences, optionally track LOGOUT_CONFIRM,
     * log out of chat, drop the home sections and clean the session, completing only after all of
     * them.
     */
    public final void doLogout(CompletableEmitter emitter,boolean trackEvent) {
        userPrefs.clear();

        // Tracked only when the caller passes true.
        if (trackEvent) {
            tracker.trackEvent(AnalyticsEvent.LOGOUT_CONFIRM);
        }

        cache.logout();
        // Resetting the static sections field leaves no sections built for this user in place.
        HomeSectionsBuilder.sections = null;
        SessionInfo.getInstance().signOutClean();
        emitter.onComplete();
    }
}
