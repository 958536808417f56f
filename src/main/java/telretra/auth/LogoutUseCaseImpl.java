package telretra.auth;

import bd.c_2;
import bd.e_2;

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
    /**
     * Its logout runs during the local cleanup.
     */
    public final ChatService cache;
    public final PreferencesStore userPrefs;

    @ye.a_2
    public LogoutUseCaseImpl(EmailService emailService, AnalyticsTracker tracker, ChatService cache, PreferencesStore userPrefs) {
        this.emailService = emailService;
        this.tracker = tracker;
        this.cache = cache;
        this.userPrefs = userPrefs;
    }

    @Override
    @c.a_2("CheckResult")
    public c_2 logout(boolean trackEvent) {
        return c_2.A(emitter ->{
           logoutRemote(trackEvent,emitter);
        });

    }

    private void logoutRemote(boolean trackEvent, e_2 emitter) throws Exception {
        // Uses the session email first, with the stored login email as the fallback.
        String email = SessionInfo.getInstance().getEmail();
        if (email == null || email.isEmpty()) {
            email = userPrefs.getCpLoginEmail();
        }
        if (email == null || email.isEmpty()) {
            emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.GENERAL));
        }

        // Local cleanup runs whether the remote logout succeeds or fails, so the user is always
        // signed out locally.
        emailService.logout(new TelretraEmailReqEntity(email)).I0(()->{
            logoutAfterRequest(emitter,trackEvent);
        },(thr)->{
            logoutOnError(emitter,trackEvent,thr);
        });
    }


    private void logoutAfterRequest(e_2 emitter, boolean trackEvent) throws Exception{
        doLogout(emitter,trackEvent);
    }

    /**
     * The error is dropped, and logout still completes.
     */
    private void logoutOnError(e_2 emitter, boolean trackEvent, Throwable thr) throws Exception{
        doLogout(emitter,trackEvent);
    }



    /**
     * Resets preferences, chat, the static home sections instance and the session, then completes.
     * The analytics event is sent only when requested.
     */
    public final void doLogout(e_2 emitter,boolean trackEvent) {
        userPrefs.clear();

        if (trackEvent) {
            tracker.trackEvent(AnalyticsEvent.LOGOUT_CONFIRM);
        }

        cache.logout();
        // Resets the static home sections instance together with the session.
        HomeSectionsBuilder.instance = null;
        SessionInfo.getInstance().signOutClean();
        // Completes only after all local state has been reset.
        emitter.onComplete();
    }
}
