/*
 * Drives the video consultation entry: it asks the repository for a one-time code for the session
 * user, requests camera and audio permissions, then builds and caches a URL that the screen
 * observes through urlData. Failures are sorted by type. Token errors fetch a new token and retry,
 * network and timeout errors retry the code request, and user-not-found errors fetch a token,
 * register the user and start again. retryCount is shared by the token and network retry paths and
 * is reset on success or after the third retry. Results reach the screen through urlData,
 * hasErrorData and errorData.
 */
package app.ui.tortavia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import util.ThrowingRunnable;

import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.tortavia.DocTVGeneralErrorException;
import com.telretra.app.domain.exceptions.tortavia.DocTVTokenException;
import com.telretra.app.domain.exceptions.tortavia.DocTVUserNotFoundException;
import com.telretra.app.domain.exceptions.network.AppTimeoutException;
import com.telretra.app.domain.exceptions.network.NetworkException;
import com.telretra.app.domain.model.tortavia.requests.AddUserReqEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVAddUserEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetOtacEntity;
import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;
import com.telretra.app.domain.model.session.SessionInfo;
import com.telretra.app.presentation.views.webviewclient.TypeUrlWebView;

import app.appinfo.AppInfo;
import app.auth.AuthRepository;
import app.base.DialogPresenter;
import app.permission.Permission2;
import app.permission.PermissionRequester;
import app.permission.PermissionResult;

import tortavia.TortaViaRepository;

import app.analytics.AnalyticsScreen;
import analytics.SettingsSource;

import dependencies.AppDependencies;

import app.time.Clock;

import java.util.Arrays;

public class DocTvViewModel extends DialogPresenter {

    public final TortaViaRepository api;

    public final MutableLiveData<String> urlData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasErrorData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public final MutableLiveData<AppException> errorData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeData = new MutableLiveData<>();
    public final SettingsSource tracker;
    /**
     * Counts retries for both onOtacRequestError and handleError; it reaches at most 3 before
     * being reset to 0.
     */
    public int retryCount = 0;
    public final AuthRepository errorHandler;
    public final PermissionRequester permissionManager;
    public final AppInfo urlBuilder;
    /**
     * Read once from the session here, so a code that changes later is not seen by later requests.
     */
    public String userCode;

    public DocTvViewModel(AppDependencies dependencies,
                          Clock clock,
                          SettingsSource tracker,
                          AuthRepository errorHandler,
                          TortaViaRepository api,
                          AppInfo urlBuilder,
                          PermissionRequester permissionManager) {
        super(dependencies, clock);
        this.tracker = tracker;
        this.errorHandler = errorHandler;
        this.api = api;
        this.urlBuilder = urlBuilder;
        this.permissionManager = permissionManager;
        userCode = SessionInfo.getInstance().getCode();

    }

    /**
     * Returning true tells the caller the URL was handled by opening the dialer; every other type
     * returns false.
     */
    public boolean shouldOverrideUrl(TypeUrlWebView type, String url) {
        if (type == TypeUrlWebView.PHONE) {
            getRepository().openDialer(url);
            return true;
        }
        return false;
    }

    public void requestOtac() {
        // Runs on every call, including each retry that re-enters this method.
        tracker.trackScreen(AnalyticsScreen.VIDEO_CONSULTATION);
        // With no user code, nothing is requested and no state is posted.
        if (userCode != null) {
            postInitialState();
            subscribeObservable(
                    api.getOtac(userCode),
                    this::onOtacReceived,
                    this::onOtacRequestError);
        }
    }

    public final void requestToken() {
        subscribeObservable(
                api.getToken(),
                this::onTokenReceived,
                this::onTokenError);
    }

    /**
     * Stores the new token in the session, then runs the callback if one is given; token failures
     * go through handleError.
     */
    public final void requestTokenThen(ThrowingRunnable callback) {
        subscribeObservable(
                api.getToken(),
                data -> {
                    SessionInfo.getInstance().setDocTvToken(data.getAccessToken());
                    if (callback != null) {
                        callback.run();
                    }
                },
                this::onTokenRequestError);
    }

    /**
     * Completion of the user check leads to registering again, with the general error as fallback;
     * check errors go to onCheckError.
     */
    public final void addUser() {
        subscribeCompletable(
                api.checkUser(userCode),
                this::handleAddUserFailure,
                this::onCheckError);
    }

    /**
     * Success requests the code again; a non-network failure runs onUserAdded instead of showing
     * an error.
     */
    public final void registerUser(ThrowingRunnable onUserAdded) {
        subscribeObservable(
                api.addUser(buildAddUserRequest()),
                data -> onAddUserSuccess(data),
                error -> onAddUserError(onUserAdded, error));
    }

    public final AddUserReqEntity buildAddUserRequest() {
        return new AddUserReqEntity(userCode,
                SessionInfo.getInstance().getEmail(),
                SessionInfo.getInstance().getFirstName(),
                SessionInfo.getInstance().getLastName(),
                SessionInfo.getInstance().getPhone());
    }

    public final void requestPermissions(String otac) {
        this.permissionManager.requestPermissions(Arrays.asList(Permission2.CAMERA,
                        Permission2.RECORD_AUDIO,
                        Permission2.MODIFY_AUDIO_SETTINGS),
                result -> {
                    this.onPermissionResult(otac, result);
                });
    }

    private void onPermissionResult(String otac, PermissionResult result) {
        switch (result) {
            // Any result other than PERMISSION_GRANTED falls into this branch, which clears the
            // state and flags an error.
            default:
                postEmptyState();
                hasErrorData.setValue(true);
                break;
            case PERMISSION_GRANTED:
                // The URL is cached in the session so that resumeFlow can tell this step is done.
                String url = urlBuilder.formatString(otac,
                        SessionInfo.getInstance().getEmail());
                SessionInfo.getInstance().setDocTVCurrentUrl(url);
                urlData.setValue(url);
                break;
        }
    }

    public LiveData<String> getUrlData() {
        return urlData;
    }

    public LiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public LiveData<Boolean> getHasErrorData() {
        return hasErrorData;
    }

    public LiveData<AppException> getErrorData() {
        return errorData;
    }

    public LiveData<Boolean> getCloseData() {
        return closeData;
    }

    public void exitFlow() {
        getRepository().close();
    }

    /**
     * With no cached code the whole flow restarts; with a code but no URL, only the permissions
     * are asked again; with both cached, nothing happens.
     */
    public void resumeFlow() {
        String cachedUrl = SessionInfo.getInstance().getDocTVCurrentUrl();
        String cachedOtac = SessionInfo.getInstance().getDocTVOtac();
        if (cachedOtac == null || cachedOtac.isEmpty()) {
            requestOtac();
        } else if (cachedUrl == null || cachedUrl.isEmpty()) {
            // OTAC cached but no URL built yet: ask for the permissions again
            postInitialState();
            requestPermissions(cachedOtac);
        }
    }

    public void resetState() {
        postInitialState();
    }

    /* TORTAVIA FUNCTIONS*/
    private void onTokenReceived(DocTVGetTokenEntity data) throws Exception {
        SessionInfo.getInstance().setDocTvToken(data.getAccessToken());
        // addUser is the fallback if registration fails with a non-network error.
        registerUser(this::addUser);
    }

    private void onTokenError(Throwable error) throws Exception {
        showError((AppException) error);
    }

    private void onCheckError(Throwable error) throws Exception {
        // Network and timeout errors are shown as they are; any other error is replaced by the
        // general error.
        if (error instanceof NetworkException || error instanceof AppTimeoutException) {
            showError((AppException) error);
        } else {
            showError(DocTVGeneralErrorException.getInstance());
        }
    }

    private void onAddUserSuccess(DocTVAddUserEntity data) throws Exception {
        requestOtac();
    }

    private void onAddUserError(ThrowingRunnable onUserAdded, Throwable error) throws Exception {
        if (error instanceof NetworkException || error instanceof AppTimeoutException) {
            showError((AppException) error);
        } else if (onUserAdded != null) {
            onUserAdded.run();
        }
    }

    private void handleAddUserFailure() throws Exception {
        registerUser(this::showGeneralError);
    }

    private void onOtacReceived(DocTVGetOtacEntity data) throws Exception {
        // A null or empty code is passed to handleError as a general error.
        if (data.getOtac() != null && !data.getOtac().isEmpty()) {
            retryCount = 0;
            SessionInfo.getInstance().setDocTVOtac(data.getOtac());
            requestPermissions(data.getOtac());
        } else {
            handleError(DocTVGeneralErrorException.getInstance());
        }
    }

    private void onOtacRequestError(Throwable error) throws Exception {
        if (error instanceof DocTVTokenException) {
            // Example: the fourth token failure in a row finds retryCount at 3, resets it and
            // shows the general error; each earlier failure adds one and retries with a fresh
            // token.
            if (retryCount == 3) {
                retryCount = 0;
                showError(DocTVGeneralErrorException.getInstance());
            } else {
                retryCount++;
                requestTokenThen(this::requestOtac);
            }
        } else
        handleError((AppException) error);
    }

    private void onTokenRequestError(Throwable error) throws Exception {
        handleError((AppException) error);
    }

    public final void handleError(AppException error) {
        // Example: starting at 0, three network failures raise the count to 3 with a new code
        // request each time, and the fourth failure shows the error and resets the count.
        if (error instanceof NetworkException || error instanceof AppTimeoutException) {
            if (retryCount == 3) {
                retryCount = 0;
                showError(error);
            } else {
                retryCount++;
                requestOtac();
            }
        } else if (error instanceof DocTVUserNotFoundException) {
            // A missing user restarts the token, registration and code sequence.
            requestToken();
        } else {
            showError(error);
        }
    }

    public final void showError(AppException error) {
        postEmptyState();
        errorData.setValue(error);
    }

    private void showGeneralError() {
        showError(DocTVGeneralErrorException.getInstance());
    }

    public void onDismiss() {
        this.postEmptyState();
    }
}
