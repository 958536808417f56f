/*
 * Runs the login screen and the steps after it. login() checks the email format, then passes the
 * Telretra request to subscribeSingle with onLoginSuccess and onLoginError. A response with both
 * user and subscription goes to handleLoginEntity, which stores session, preference and analytics
 * data. When TortaVia is available, control then runs through requestTortaViaAccessToken,
 * onTortaViaTokenReceived, requestTortaViaUser and onTortaViaUserLoaded before the listener calls
 * onLoginComplete; otherwise the listener fires at once. The validators keep loginEnabled true
 * only while both fields hold text.
 */
package login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.EmailService;

import analytics.AnalyticsTracker;

import app.auth.AuthRepository;

import app.base.DocTvPresenter;

import cache.Cache2;

import callbacks.LoginCallback;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.access.InvalidEmailException;
import com.telretra.app.domain.exceptions.alleria.CPUserNotFoundException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import com.telretra.app.domain.exceptions.common.ErrorException;
import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVUserEntity;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.domain.model.telretra.request.TelretraEmailPassReqEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginEntity;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;

import dependencies.AppDependencies;

import tortavia.TortaViaRepository;

import app.prefs.PreferencesStore;

import state.ViewState;

import util.FieldTextWatcher;
import util.ValidationUtils;

/**
 * Handles email login, then the optional TortaVia token and user steps, before the view is told
 * login completed.
 */
public class LoginViewModel extends DocTvPresenter {
    public final EmailService loginUseCase;
    public final TortaViaRepository tortaViaRepository;
    public final PreferencesStore sessionManager;
    public final AnalyticsTracker analyticsTracker;
    /**
     * Set by handleLoginEntity before the token request. requestTortaViaUser reads it, so the user
     * step must not run before that.
     */
    public AddUserReqEntity pendingUserRequest;

    /**
     * View-bound fields. email and password start as empty strings from resetFields, and error
     * uses the EmptyException instance rather than null to mean no error.
     */
    public final MutableLiveData<String> email = new MutableLiveData<>();
    public final MutableLiveData<String> password = new MutableLiveData<>();
    public final MutableLiveData<AppException> error = new MutableLiveData<>();
    /**
     * Stays unset until the first text change, then holds true only while both email and password
     * are non-empty.
     */
    public final MutableLiveData<Boolean> loginEnabled = new MutableLiveData<>();

    /**
     * resetFields gives email and password a non-null empty string. Each validator relies on that
     * when it calls isEmpty on the other field's value.
     */
    public LoginViewModel(AppDependencies dependencies
            , Cache2 cache2
            , AuthRepository authRepository
            , EmailService loginUseCase
            , TortaViaRepository tortaViaRepository
            , PreferencesStore sessionManager
            , AnalyticsTracker analyticsTracker) {
        super(dependencies, cache2, authRepository);
        this.loginUseCase = loginUseCase;
        this.tortaViaRepository = tortaViaRepository;
        this.sessionManager = sessionManager;
        this.analyticsTracker = analyticsTracker;
        this.initValidators();
        resetFields();
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public LiveData<Boolean> getLoginEnabled() { return loginEnabled; }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public LiveData<AppException> getError() { return error; }

    /**
     * This is the last step of the TortaVia path: it flags the TortaVia user as loaded and then
     * runs the listener that handleLoginEntity set. The listener is copied to a local so the null
     * check and the call see the same reference.
     */
    private void onTortaViaUserLoaded(DocTVUserEntity response) throws Exception {
        SessionInfo.getInstance().setDocTVUserLoaded(true);
        LoginCallback listener = this.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }

    public FieldTextWatcher getPasswordValidator() {
        return this.passwordValidator;
    }

    public FieldTextWatcher getEmailValidator() {
        return this.emailValidator;
    }

    public void onCancel() {
        getRepository().navigateBack();
    }

    /**
     * Both login paths end here: the empty view state is posted first, then complete is called on
     * the repository.
     */
    public final void onLoginComplete() {
        postEmptyState();
        getRepository().complete();
    }

    public static void notifyLoginComplete(LoginViewModel viewModel) {
        viewModel.onLoginComplete();
    }

    public final void initValidators() {
        passwordValidator = new FieldTextWatcher(this::validatePassword);
        emailValidator = new FieldTextWatcher(this::validateEmail);
    }

    public FieldTextWatcher passwordValidator;
    public FieldTextWatcher emailValidator;

    /**
     * Typing a password resets a shown error, such as InvalidEmailException, back to
     * EmptyException. The write is skipped when error is null or already the empty marker. For
     * example, password "abc" with email "" gives loginEnabled false.
     */
    private void validatePassword(String password) {
        if (error.getValue() != null && !error.getValue().equals(EmptyException.getInstance())) {
            error.setValue(EmptyException.getInstance());
        }
        loginEnabled.setValue(!password.isEmpty() && !this.email.getValue().isEmpty());
    }

    /**
     * Unlike validatePassword, this leaves error untouched and only recomputes loginEnabled.
     */
    private void validateEmail(String email) {
        loginEnabled.setValue(!email.isEmpty() && !this.password.getValue().isEmpty());
    }

    public final void requestTortaViaAccessToken(){
        observeWithErrorHandling(
                tortaViaRepository.getToken()
                , this::onTortaViaTokenReceived
        );
    }

    /**
     * Only the email format is checked, and the password is sent as entered. An invalid email sets
     * InvalidEmailException and sends nothing. A valid email resets error, posts the initial state
     * and builds the request from the current field values.
     */
    public void login() {
        boolean isValidEmail = ValidationUtils.isValidEmail(this.email.getValue());

        error.setValue(isValidEmail ? EmptyException.getInstance() : InvalidEmailException.getInstance());

        if (isValidEmail) {
            postInitialState();
            subscribeSingle(
                    loginUseCase.login(new TelretraEmailPassReqEntity(this.email.getValue(), this.password.getValue())),
                    this::onLoginSuccess,
                    this::onLoginError
                );
        }
    }

    /**
     * The token is saved in the session before the user request starts, so requestTortaViaUser
     * runs with it already stored.
     */
    private void onTortaViaTokenReceived(DocTVGetTokenEntity docTVGetTokenEntity) throws Exception {
        SessionInfo.getInstance().setDocTvToken(docTVGetTokenEntity.getAccessToken());
        requestTortaViaUser();
    }

    /**
     * The loaded user goes to onTortaViaUserLoaded, which completes the login.
     */
    public final void requestTortaViaUser() {
        observeWithErrorHandling(
                tortaViaRepository.getUser(pendingUserRequest.getIdentification()),
                this::onTortaViaUserLoaded
        );
    }

    /**
     * The method is public, so it can also be called with an entity that has no user; that case
     * posts the generic ErrorException state. onLoginSuccess already filters it out.
     */
    public final void handleLoginEntity(TelretraLoginEntity entity) {
        if (entity.getUser() != null) {
            sessionManager.setCpLoginEmail(entity.getUser().getEmail());
            sessionManager.setCpLoginCode(entity.getUser().getCode());
            // Subscription info must be initialized before isTortaViaAvailable is checked below,
            // and before it is saved to preferences.
            SubscriptionInfo.getInstance().initSubscriptionInfo(entity.getSubscription());
            sessionManager.setSubscriptionInfo(SubscriptionInfo.getInstance());
            // The code is joined with an empty string to pass it as text, so a code of 42 is
            // tracked as "42".
            this.analyticsTracker.trackLogin(entity.getUser().getCode() + "", entity.getUser().getEmail());
            SessionInfo.getInstance().setUserInfo(entity.getUser());
            // Both paths end through this listener: directly when TortaVia is unavailable, or after
            // the TortaVia user loads.
            listener = this::onLoginComplete;
            // TortaVia users need a token and their TortaVia profile before login completes
            if (SubscriptionInfo.getInstance().isTortaViaAvailable()) {
                pendingUserRequest = new AddUserReqEntity(entity.getUser());
                requestTortaViaAccessToken();
            } else {
                listener.onComplete();
            }
        } else {
            getMutableState().setValue(ViewState.error(ErrorException.getInstance()));
        }
    }

    public void resetFields() {
        email.setValue("");
        password.setValue("");
        error.setValue(EmptyException.getInstance());
    }

    /**
     * A null entity, or one missing its user or its subscription, becomes CPUserNotFoundException
     * in the view state and never reaches handleLoginEntity.
     */
    private void onLoginSuccess(TelretraLoginEntity entity) throws Exception {
        if (entity != null && entity.getUser() != null && entity.getSubscription() != null) {
            handleLoginEntity(entity);
        } else {
            getMutableState().setValue(ViewState.error(CPUserNotFoundException.getInstance()));
        }
    }

    /**
     * AppException errors reach the view state unchanged, and any other throwable is replaced by
     * the generic ErrorException instance.
     */
    private void onLoginError(Throwable throwable) throws Exception {
        if (throwable instanceof AppException) {
            getMutableState().setValue(ViewState.error((AppException) throwable));
        } else {
            getMutableState().setValue(ViewState.error(ErrorException.getInstance()));
        }
    }
}
