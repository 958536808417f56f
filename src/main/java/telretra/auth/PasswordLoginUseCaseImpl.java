package telretra.auth;

import bd.c_2;
import bd.e_2;

import com.telretra.app.domain.model.session.SessionInfo;

import app.prefs.PreferencesStore;

import api.EmailService;

public class PasswordLoginUseCaseImpl implements PasswordLoginUseCase {

    public final PreferencesStore preferencesStore;
    /**
     * The password login request goes through this field.
     */
    public final EmailService userPrefs;

    @ye.a_2
    public PasswordLoginUseCaseImpl(PreferencesStore preferencesStore, EmailService userPrefs) {
        this.preferencesStore = preferencesStore;
        this.userPrefs = userPrefs;
    }

    @Override
    @c.a_2("CheckResult")
    public c_2 login(String password) {
        return c_2.A(emitter ->{
            loginWithPassword(password,emitter);
        });

    }

    private void loginWithPassword(String password, e_2 emitter) throws Exception {
        // The session email takes priority. The stored login email is used only when the session
        // email is null or empty.
        String email = getStoredEmail();
        // With no email anywhere, the request is never sent and the flow emits NOT_FOUND.
        if (email == null || email.isEmpty()) {
            emitter.onError(com.telretra.app.domain.exceptions.silexapi.TelretraApiException.getInstance(
                    com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException.NOT_FOUND));
            return;
        }
        // Errors pass through unchanged, unlike the email flow, which maps them to
        // EXPECTATION_FAILED.
        userPrefs.loginWithPassword(new com.telretra.app.domain.model.telretra.request.TelretraEmailPassReqEntity(email, password)).I0(()->{
            emitter.onComplete();
        },(thr)->{emitter.onError(thr);});

    }

    public final String getStoredEmail() {
        String fromSession = SessionInfo.getInstance().getEmail();
        return (fromSession != null && !fromSession.isEmpty()) ? fromSession : preferencesStore.getCpLoginEmail();
    }
}
