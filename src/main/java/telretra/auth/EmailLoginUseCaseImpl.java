package telretra.auth;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;

import app.prefs.PreferencesStore;

import tortavia.TortaViaRepository;

import api.EmailService;

import analytics.AnalyticsTracker;

/**
 * Flujo de login por email con carga del usuario y token de TortaVia.
 *
 * <pre>
 *   login(email)
 *         │
 *         │  email vacío → recuperar el email guardado
 *         │  email vacío Y sin email guardado → NOT_FOUND
 *         ▼
 *   SubscriptionInfo guardada?      ──no──▶ EXPECTATION_FAILED
 *         │
 *         ▼
 *   getLoginUser(email)            ──error──▶ EXPECTATION_FAILED
 *         ▼
 *   validateEmail(email)           ──error──▶ EXPECTATION_FAILED
 *         ▼
 *   getLoginUser(email)            ──error──▶ EXPECTATION_FAILED
 *         ▼
 *   onUserLoaded
 *         setUser(code, email) + SessionInfo.setUserInfo
 *         isTortaViaAvailable?
 *           sí → loadDocTvToken    ──error──▶ EXPECTATION_FAILED
 *           no → onComplete
 *         │
 *         │  éxito token
 *         ▼
 *   docTvApi.getUser(code)         ──error──▶ onComplete
 *         │
 *         │  éxito
 *         ▼
 *   setDocTVUserLoaded(true) → onComplete
 * </pre>
 */
public class EmailLoginUseCaseImpl implements EmailLoginUseCase {

    /**
     * In this class it is used only to record the loaded user's code and email.
     */
    public final AnalyticsTracker credentialStore;
    public final PreferencesStore userPrefs;
    public final TortaViaRepository docTvApi;
    public final EmailService emailService;

    @javax.inject.Inject
    public EmailLoginUseCaseImpl(AnalyticsTracker credentialStore,
                                  PreferencesStore userPrefs,
                                  TortaViaRepository docTvApi,
                                  EmailService emailService) {
        this.credentialStore = credentialStore;
        this.userPrefs = userPrefs;
        this.docTvApi = docTvApi;
        this.emailService = emailService;
    }

    @Override
    public Completable login(String email) {
        return Completable.create(emitter -> {
            // A null or empty argument falls back to the stored login email. An empty stored email
            // also counts as missing.
            String resolvedEmail = (email != null && !email.isEmpty()) ? email : userPrefs.getCpLoginEmail();
            if (resolvedEmail == null || resolvedEmail.isEmpty()) {
                // With no email at all, the flow emits NOT_FOUND. Every later failure in this flow
                // emits EXPECTATION_FAILED.
                emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.NOT_FOUND));
                return;
            }
            loginWithEmail(emitter, resolvedEmail);
        });
    }

    @android.annotation.SuppressLint("CheckResult")
    public final void loginWithEmail(CompletableEmitter emitter, String email) {
        // Stored subscription info is required. Without it the flow stops before any network call.
        SubscriptionInfo subscriptionInfo = userPrefs.getSubscriptionInfo();
        if (subscriptionInfo == null) {
            emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.EXPECTATION_FAILED));
            return;
        }
        // Runs before any request, because onUserLoaded later reads SubscriptionInfo.getInstance()
        // to decide whether to fetch the TortaVia token.
        SubscriptionInfo.initValue(subscriptionInfo);
        // The result of this first lookup is not used. It only gates validateEmail, and any
        // Throwable here ends as EXPECTATION_FAILED.
        emitter.setDisposable(emailService.getLoginUser(new TelretraEmailReqEntity(email)).subscribe((emailLogin)->{
            retryLogin(email,emitter,emailLogin);

        },(thr)->{
            emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.EXPECTATION_FAILED));
        }));
    }

    /**
     * The response argument is ignored, and the user is fetched again after validation.
     */
    private void retryLogin(String email, CompletableEmitter emitter, TelretraLoginUserEntity response) throws Exception {
        // Validation must pass before the second lookup runs. If it fails, the flow also ends with
        // EXPECTATION_FAILED.
        emitter.setDisposable(emailService.validateEmail(new TelretraEmailReqEntity(email)).subscribe(()->{
            retryEmailLogin(emitter,email);
        },(thr)->{
            emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.EXPECTATION_FAILED));
        }));
    }

    private void retryEmailLogin(CompletableEmitter emitter, String email) throws Exception {
        fetchUserWithEmail(emitter, email);
    }

    @android.annotation.SuppressLint("CheckResult")
    public final void fetchUserWithEmail( CompletableEmitter emitter, String email){
        // This second lookup supplies the user that gets stored in the session.
        emitter.setDisposable(emailService.getLoginUser(new TelretraEmailReqEntity(email)).subscribe((response)->{
            onUserLoaded(emitter, response);
        },(thr)->{
            emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.EXPECTATION_FAILED));
        }));
    }

    private void onUserLoaded( CompletableEmitter emitter, TelretraLoginUserEntity response) throws Exception {
        // Records the code and email, then fills the session, before the TortaVia branch runs.
        credentialStore.setUser(response.getCode(), response.getEmail());
        SessionInfo.getInstance().setUserInfo(response);


        // Without TortaVia the login completes here. With TortaVia, completion waits for the token.
        if (SubscriptionInfo.getInstance().isTortaViaAvailable()) {
            loadDocTvToken(emitter);
        } else {
            emitter.onComplete();
        }

    }

    @android.annotation.SuppressLint("CheckResult")
    public final void loadDocTvToken( CompletableEmitter emitter) {
        emitter.setDisposable(docTvApi.getToken().subscribe((docTvGetTokenResponse)->{
            onDocTvTokenLoaded(emitter,docTvGetTokenResponse);
        },(thr)->{
            // A token failure fails the whole login, even though the user and session were already
            // set.
            emitter.onError(TelretraApiException.getInstance(TypeTelretraApiException.EXPECTATION_FAILED));
        }));
    }


    private void onDocTvTokenLoaded( CompletableEmitter emitter, DocTVGetTokenEntity docTvToken) throws Exception {
        // The token is stored first. The following user lookup takes its code from the session
        // filled in onUserLoaded.
        SessionInfo.getInstance().setDocTvToken(docTvToken.getAccessToken());

        String code = SessionInfo.getInstance().getCode();
        // A failure here still completes the login through ResultEmitterConsumer. Only success
        // marks the TortaVia user as loaded.
        emitter.setDisposable(docTvApi.getUser(code).subscribe((userTvEntity)->{
            SessionInfo.getInstance().setDocTVUserLoaded(true);
            emitter.onComplete();

        },new ResultEmitterConsumer(emitter)));
    }


}
