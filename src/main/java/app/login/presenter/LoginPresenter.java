/*
 * Decides on start whether a saved session can resume. attach reads the stored email and
 * subscription info. Without subscription info it calls the email service's logout and clears the
 * session either way; with it, it checks the email and then logs in. A successful login stores the
 * user in AnalyticsTracker and SessionInfo, then opens home directly or, when TortaVia is
 * available, first loads its token and user. Failures either exit to access, clearing stored
 * preferences, or post an error view state whose action performs that exit.
 */
package app.login.presenter;

import analytics.AnalyticsTracker;
import app.base.ErrorHandlingPresenter;
import dependencies.AppDependencies;
import tortavia.TortaViaRepository;
import api.EmailService;
import app.home.HomeSectionsBuilder;
import app.navigation.Navigator;
import app.prefs.PreferencesStore;
import push.PushNotification;
import state.ViewState;

import chat.norrorex.ChatService;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVUserEntity;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;

/**
 * Restores a session on start by checking the stored email and logging in. It may fetch TortaVia
 * data, then opens home or returns to access.
 */
public class LoginPresenter extends ErrorHandlingPresenter {

    public final PreferencesStore sessionStore;
    public final AnalyticsTracker userStore;
    public final TortaViaRepository tokenService;
    public final EmailService authRepository;
    public final ChatService dataCache;
    /**
     * Set by attach; while it is null, navigateNext opens home without it.
     */
    public PushNotification viewCallback;

    public LoginPresenter(
            AppDependencies dependencies,
            Navigator navigator,
            TortaViaRepository tokenService,
            EmailService emailService,
            AnalyticsTracker userStore,
            PreferencesStore sessionStore,
            ChatService dataCache
    ) {
        super(dependencies, navigator);
        this.tokenService = tokenService;
        this.authRepository = emailService;
        this.userStore = userStore;
        this.sessionStore = sessionStore;
        this.dataCache = dataCache;
    }

    public void attach(PushNotification callback) {
        viewCallback = callback;

        String cpLoginEmail = sessionStore.getCpLoginEmail();
        SubscriptionInfo subscriptionInfo = sessionStore.getSubscriptionInfo();

        // With no stored subscription info, verifyEmail ends in logout() whether its call succeeds
        // or fails.
        if (subscriptionInfo == null) {
            verifyEmail(cpLoginEmail);
        } else {
            SubscriptionInfo.initValue(subscriptionInfo);

            // A null or empty email goes straight to access with no network call.
            if (cpLoginEmail == null || cpLoginEmail.isEmpty()) {
                exitToStart();
                return;
            }

            TelretraEmailReqEntity emailBody = new TelretraEmailReqEntity(cpLoginEmail);

            // When the email check completes, login is requested with the same email; any check
            // error exits to start.
            subscribeCompletable(
                    authRepository.checkEmail(emailBody),
                    () -> retryLogin(cpLoginEmail),
                    this::onEmailLoginError
            );
        }
    }

    /**
     * Both handlers lead to logout(): success directly, failure through onDocTVTokenError. The
     * email may be null, since attach passes it on without checking in this branch.
     */
    public final void verifyEmail(String email) {
        TelretraEmailReqEntity emailBody = new TelretraEmailReqEntity(email);

        subscribeCompletable(
                authRepository.logout(emailBody),
                this::logout,
                this::onDocTVTokenError
        );
    }

    private void retryLogin(String email) throws Exception {
        requestLogin(email);
    }

    private void onEmailLoginError(Throwable e) throws Exception {
        exitToStart();
    }

    public final void logout() {
        // Clears stored preferences, the chat service state, the static home sections and the
        // session singleton; exitToStart then clears preferences again and opens access.
        sessionStore.clear();
        dataCache.logout();
        HomeSectionsBuilder.sections = null;
        SessionInfo.getInstance().signOutClean();
        exitToStart();
    }

    public final void requestLogin(String email) {
        TelretraEmailReqEntity emailBody = new TelretraEmailReqEntity(email);

        subscribeSingle(
                authRepository.login(emailBody),
                this::onLoginSuccess,
                this::onLoginError
        );
    }

    private void onLoginSuccess(TelretraLoginUserEntity credentials) throws Exception {
        userStore.setUser(credentials.getCode(), credentials.getEmail());
        SessionInfo.getInstance().setUserInfo(credentials);

        // listener is set before the branch. The TortaVia path reaches navigateNext through its own
        // callbacks instead.
        listener = this::navigateNext;

        // With TortaVia unavailable, the listener runs at once and home opens. With TortaVia
        // available, home opens only after the token call succeeds and the user call finishes,
        // whether that call succeeds or fails.
        if (SubscriptionInfo.getInstance().isTortaViaAvailable()) {
            fetchDocTvToken();
        } else {
            listener.execute();
        }
    }

    private void onLoginError(Throwable e) throws Exception {
        // UNAUTHORIZED falls through to exitToStart. Any other API type posts an error state only
        // when checkGoToLogin is true, and otherwise nothing happens. A non-API AppException posts
        // an error state, and anything else exits to start.
        if (e instanceof TelretraApiException) {
            TypeTelretraApiException exception = ((TelretraApiException) e).getTypeException();
            if (exception != TypeTelretraApiException.UNAUTHORIZED) {
                if (exception.checkGoToLogin()) {
                    getMutableState().setValue(ViewState.error((AppException) e, this::exitToStart));
                }
                return;
            }
        } else if (e instanceof AppException) {
            getMutableState().setValue(ViewState.error((AppException) e, this::exitToStart));
            return;
        }

        exitToStart();
    }

    public final void navigateNext() {
        // An empty view state is posted before navigation; viewCallback, when set, is handed to
        // the home screen.
        postEmptyState();
        if (viewCallback != null) {
            getRepository().navigateToHomeWith(viewCallback);
        } else {
            getRepository().navigateToHome();
        }
    }

    public final void exitToStart() {
        // Preferences are cleared before access opens.
        sessionStore.clear();
        getRepository().navigateToAccess();
    }

    public final void fetchDocTvToken() {
        // Token errors go to the base class's error handling rather than to a handler in this
        // class.
        observeWithErrorHandling(
                tokenService.getToken(),
                this::onDocTVTokenLoaded
        );
    }

    private void onDocTVTokenLoaded(DocTVGetTokenEntity response) throws Exception {
        // The token is stored before the user request, and the user is looked up by the code
        // SessionInfo holds after onLoginSuccess called setUserInfo.
        SessionInfo.getInstance().setDocTvToken(response.getAccessToken());

        String userCode = SessionInfo.getInstance().getCode();

        subscribeObservable(
                tokenService.getUser(userCode),
                this::onDocTVUserLoaded,
                this::onDocTVUserError
        );
    }

    /**
     * Used only as verifyEmail's error handler.
     */
    private void onDocTVTokenError(Throwable e) throws Exception {
        runLogout(this);
    }

    private void onDocTVUserLoaded(DocTVUserEntity response) throws Exception {
        // The loaded flag is set before navigation.
        SessionInfo.getInstance().setDocTVUserLoaded(true);
        runNavigateNext(this);
    }

    /**
     * A failed user lookup does not block login. Home opens without the TortaVia user flag set.
     */
    private void onDocTVUserError(Throwable e) throws Exception {
        runNavigateNext(this);
    }

    /**
     * Static forwarders that call the matching instance method on the given presenter.
     */
    public static void runExitToStart(LoginPresenter presenter) {
        presenter.exitToStart();
    }

    public static void runNavigateNext(LoginPresenter presenter) {
        presenter.navigateNext();
    }

    public static void runLogout(LoginPresenter presenter) {
        presenter.logout();
    }
}
