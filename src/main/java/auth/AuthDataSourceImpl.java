/*
 * Wraps Firebase Authentication and Firebase Messaging calls in RxJava Observables. Each public
 * method returns an Observable.create whose subscribe callback starts a Firebase Task, and that
 * task's completion listener emits onNext or onError. Sign-up, sign-in and the signed-in check
 * chain three steps: refresh the ID token, write the token and e-mail-verified state into the
 * SessionInfo singleton, then fetch the FCM token before emitting. Sign-up, sign-in,
 * verification-mail and token failures sign the user out before the error reaches the subscriber.
 */
package auth;

import app.appinfo.AppInfo;
import app.auth2.UserAuthMapper;
import app.errors2.ErrorMapper;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Emitter;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telretra.app.domain.exceptions.firebaseauth.InvalidUserException;
import com.telretra.app.domain.model.auth.ResultAuth;
import com.telretra.app.domain.model.auth.UserAuth;
import com.telretra.app.domain.model.session.SessionInfo;

import javax.inject.Inject;

public class AuthDataSourceImpl implements AuthDataSource {

    public static final String TAG = "t";

    public final ErrorMapper errorMapper;
    public final UserAuthMapper userMapper;

    public final AppInfo sessionStore;

    /**
     * Taken from the FirebaseAuth singleton, so every method works on the same process-wide
     * current user.
     */
    public final FirebaseAuth firebaseAuth;

    @Inject
    public AuthDataSourceImpl(ErrorMapper errorMapper, UserAuthMapper userMapper, AppInfo sessionStore) {
        this.errorMapper = errorMapper;
        this.userMapper = userMapper;
        this.sessionStore = sessionStore;
        // FirebaseAuth.getInstance() needs the default FirebaseApp to be initialized before this
        // constructor runs.
        this.firebaseAuth = FirebaseAuth.getInstance();
    }

    @Override
    public Observable<ResultAuth> signUp(String mail, String password) {
        // Nothing runs until subscription, and each new subscriber starts another account
        // creation.
        return Observable.create(emitter -> signUpWithEmailPassword(mail, password, emitter));
    }

    @Override
    public Observable<Boolean> sendPasswordResetEmail(String email) {
        return Observable.create(emitter -> requestPasswordReset(email, emitter));
    }

    @Override
    public Observable<Boolean> sendEmailVerification2() {
        return Observable.create(emitter -> requestEmailVerification(emitter));
    }

    @Override
    public Observable<ResultAuth> checkSignedIn() {
        return Observable.create(emitter -> fetchTokenAndCheckSignedIn(emitter));
    }


    @Override
    public Observable<ResultAuth> signIn(String mail, String password) {
        return Observable.create(emitter -> requestSignIn(mail, password, emitter));
    }

    @Override
    public Observable<ResultAuth> deleteUser() {
        return Observable.create(emitter -> deleteCurrentUser(emitter));
    }

    @Override
    public Observable<ResultAuth> reloadUser() {
        return Observable.create(emitter -> reloadCurrentUser(emitter));
    }


    @Override
    public Observable<Boolean> updateDisplayName(String profileUpdates) {
        // The change request is built once when updateDisplayName is called and is reused by every
        // subscription to the returned Observable.
        UserProfileChangeRequest userProfileChangeRequest =
                new UserProfileChangeRequest.Builder().setDisplayName(profileUpdates).build();
        return Observable.create(emitter -> updateProfile2(userProfileChangeRequest, emitter));
    }

    @Override
    public void signOut() {
        // Clears the local Firebase session, so getUid2 and every getCurrentUser check afterwards
        // see no user.
        firebaseAuth.signOut();
    }

    @Override
    public String getUid2() {
        // Returns null when nobody is signed in.
        return firebaseAuth.getCurrentUser() != null ? firebaseAuth.getCurrentUser().getUid() : null;
    }


    /********************************************************************************************
     * INTERNALS
     *******************************************************************************************/

    private void signUpWithEmailPassword(String mail, String password, ObservableEmitter<ResultAuth> emitter) throws Exception {
        firebaseAuth.createUserWithEmailAndPassword(mail, password).addOnCompleteListener(task -> onSignUpComplete(emitter, task));
    }

    private void onSignUpComplete(ObservableEmitter<ResultAuth> emitter, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Passing true to getAccessToken forces a token refresh rather than reusing a cached
            // one.
            firebaseAuth.getAccessToken(true)
                    .addOnCompleteListener(getTokenTask -> onSignUpTokenFetched(emitter, getTokenTask));
        } else {
            signOutAndNotifyFirebaseError(task.getException(), emitter);
        }
    }

    private void onSignUpTokenFetched(ObservableEmitter<ResultAuth> emitter, Task<GetTokenResult> task) {
        // Wraps the newly created current user in a sign-up result; fetchAccessToken then attaches
        // the token and FCM state before emitting.
        ResultAuth result = ResultAuth.getSignUpEmailPassOK(userMapper.toDomain(firebaseAuth.getCurrentUser()));
        fetchAccessToken(result, emitter);
    }

    /**
     * Signs in with e-mail and password; on success the access token is fetched before emitting.
     */
    private void requestSignIn(String requestId, String password, ObservableEmitter<ResultAuth> emitter) throws Exception {
        // requestId is passed to Firebase as the e-mail argument.
        firebaseAuth.signInWithEmailAndPassword(requestId, password).addOnCompleteListener(task -> onSignInComplete(emitter, task));
    }

    private void onSignInComplete(ObservableEmitter<ResultAuth> emitter, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The result is built before the token arrives, and fetchAccessToken later fills it in
            // through setToken.
            ResultAuth result = ResultAuth.getSignInEmailPass(userMapper.toDomain(firebaseAuth.getCurrentUser()));
            fetchAccessToken(result, emitter);
        } else {
            signOutAndNotifyFirebaseError(task.getException(), emitter);
        }
    }

    private void requestEmailVerification(ObservableEmitter<Boolean> emitter) throws Exception {
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser != null) {
            firebaseAuth.getCurrentUser().sendEmailVerification().addOnCompleteListener(task -> onVerificationEmailSent(emitter, task));
        } else {
            // With no current user, no request is sent; the session is signed out and the
            // subscriber receives InvalidUserException unmapped.
            signOutAndNotifyError(InvalidUserException.getInstance(), emitter);
        }
    }

    private void onVerificationEmailSent(ObservableEmitter<Boolean> emitter, Task<Void> task) {
        if (task.isSuccessful()) {
            emitter.onNext(true);
        } else {
            signOutAndNotifyFirebaseError(task.getException(), emitter);
        }
    }

    private void requestPasswordReset(String email, ObservableEmitter<Boolean> emitter) throws Exception {
        firebaseAuth.sendPasswordResetEmail(email).addOnCompleteListener(task -> onPasswordResetSent(emitter, task));
    }

    private void onPasswordResetSent(ObservableEmitter<Boolean> emitter, Task<Void> task) {
        if (task.isSuccessful()) {
            emitter.onNext(true);
        } else {
            // Unlike the sign-in paths, a failed reset only maps the error and does not sign the
            // user out.
            emitter.onError(errorMapper.mapParseError(task.getException()));
        }
    }

    /**
     * Refreshes the access token and emits the signed-in state with the current user, if any.
     */
    private void fetchTokenAndCheckSignedIn(ObservableEmitter<ResultAuth> emitter) throws Exception {
        firebaseAuth.getAccessToken(true).addOnCompleteListener(task -> onSignInTokenFetched(emitter, task));
    }

    private void onSignInTokenFetched(ObservableEmitter<ResultAuth> emitter, Task<GetTokenResult> task) {
        // These null defaults mean a failed token refresh still emits a signed-in-check result,
        // with a null user and token, instead of an error.
        String token = null;
        UserAuth result = null;

        if (task.isSuccessful()) {
            token = task.getResult().getToken();
            // The verification state is stored before the user is mapped, so SessionInfo is
            // current by the time subscribers react.
            updateEmailVerifiedState();
            if (firebaseAuth.getCurrentUser() != null) {
                FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                result = userMapper.toDomain(currentUser);
            }
        }

        ResultAuth resultAuth = ResultAuth.getCheckIsSignedIn(result);
        resultAuth.setToken(token);
        // SessionInfo receives the token even when it is null, which overwrites any earlier token
        // after a failed refresh.
        SessionInfo.getInstance().setToken(token);
        fetchFcmToken(resultAuth, emitter);
    }

    /**
     * Emits resultAuth whether or not the FCM lookup succeeds; on failure the FCM token stored in
     * SessionInfo is left unchanged.
     */
    public final void fetchFcmToken(ResultAuth resultAuth, ObservableEmitter<ResultAuth> emitter) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        SessionInfo.getInstance().setFcmToken(task.getResult());
                    }
                    emitter.onNext(resultAuth);

                });
    }

    public final void fetchAccessToken(ResultAuth result, ObservableEmitter<ResultAuth> emitter) {
        // Shared tail of sign-up and sign-in, where a successful refresh leads to fetchFcmToken
        // and a failure signs the user out.
        firebaseAuth.getAccessToken(true).addOnCompleteListener(task -> onTokenFetchedForAuth(result, emitter, task));
    }

    private void onTokenFetchedForAuth(ResultAuth result, ObservableEmitter<ResultAuth> emitter, Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            String token = task.getResult().getToken();
            // The token goes to SessionInfo and to the result, so later requests and the
            // subscriber see the same value.
            SessionInfo.getInstance().setToken(token);
            updateEmailVerifiedState();
            result.setToken(token);
            fetchFcmToken(result, emitter);
        } else {
            signOutAndNotifyFirebaseError(task.getException(), emitter);

        }
    }

    /**
     * Does nothing without a current user, so SessionInfo keeps whatever verification state it
     * held before.
     */
    public final void updateEmailVerifiedState() {
        if (firebaseAuth.getCurrentUser() != null) {
            Log.d("AuthRemoteDS", "AuthRemoteDS => isEmailVerifies = " + firebaseAuth.getCurrentUser().isEmailVerified());
            UserAuth.TypeStateEmailVerified typeStateEmail = firebaseAuth.getCurrentUser().isEmailVerified() ?
                    UserAuth.TypeStateEmailVerified.VERIFIED :
                    UserAuth.TypeStateEmailVerified.NO_VERIFIED;
            // For example, a user whose isEmailVerified() is false is stored as NO_VERIFIED.
            SessionInfo.getInstance().setEmailVerified(typeStateEmail);
        }
    }

    private void updateProfile2(UserProfileChangeRequest userProfileChangeRequest, ObservableEmitter<Boolean> emitter) throws Exception {
        firebaseAuth.getCurrentUser().updateProfile(userProfileChangeRequest).addOnCompleteListener(task -> onDisplayNameUpdated(emitter, task));
    }

    private void onDisplayNameUpdated(ObservableEmitter<Boolean> emitter, Task<Void> task) {
        if (task.isSuccessful()) {
            emitter.onNext(true);
        } else {
            emitter.onError(errorMapper.mapParseError(task.getException()));
        }
    }


    /**
     * Emits the exception as given, while signOutAndNotifyFirebaseError first runs it through
     * errorMapper; both sign out before onError so handlers see the signed-out state.
     */
    public final void signOutAndNotifyError(Exception e, Emitter emitter) {
        Log.e(TAG, TAG + " : signOutAndNotifyFirebaseException(): " + e.getCause() + " -- " + e.getMessage());
        signOut();
        emitter.onError(e);
    }


    public final void signOutAndNotifyFirebaseError(Exception e, Emitter emitter) {
        Log.e(TAG, TAG + " : signOutAndNotifyFirebaseException(): " + e.getCause() + " -- " + e.getMessage());
        signOut();
        emitter.onError(errorMapper.mapParseError(e));
    }


    private void deleteCurrentUser(ObservableEmitter<ResultAuth> emitter) throws Exception {
        if (firebaseAuth.getCurrentUser() != null) {
            firebaseAuth.getCurrentUser().delete()
                    .addOnCompleteListener(task -> onDeleteUserComplete(emitter, task));

        } else {
            // A missing user is reported as a failed-deletion value, not as an error.
            emitter.onNext(ResultAuth.getFirebaseUserDeletedFailed());
        }
    }


    /**
     * Static because it reads no instance state; success and failure both arrive through onNext,
     * never onError.
     */
    public static void onDeleteUserComplete(ObservableEmitter<ResultAuth> emitter, Task<Void> task) {
        if (task.isSuccessful()) {
            emitter.onNext(ResultAuth.getFirebaseUserDeletedOk());
        } else {
            emitter.onNext(ResultAuth.getFirebaseUserDeletedFailed());
        }
    }

    private void reloadCurrentUser(ObservableEmitter<ResultAuth> emitter) throws Exception {
        if (firebaseAuth.getCurrentUser() != null) {
            firebaseAuth.getCurrentUser().reload()
                    .addOnCompleteListener(task -> onUserReloaded(emitter, task));

        } else {
            // As with deletion, having no user produces a failed-reload value rather than an
            // error.
            emitter.onNext(ResultAuth.getUserReloadFailed());
        }
    }

    private void onUserReloaded(ObservableEmitter<ResultAuth> emitter, Task<Void> task) {
        ResultAuth result;
        if (task.isSuccessful()) {
            // reload refreshes the user's isEmailVerified flag, so the stored verification state
            // is updated only after a successful reload.
            updateEmailVerifiedState();
            result = ResultAuth.getUserReloadOk();
        } else {
            result = ResultAuth.getUserReloadFailed();
        }
        emitter.onNext(result);
    }


}
