/*
 * Implements AuthRepository by passing each call to the injected AuthDataSource, whose method
 * names differ from the interface's. signIn and signUp first store the email in the shared
 * SessionInfo. signOut clears SessionInfo before calling the data source.
 */
package app.auth;

import auth.AuthDataSource;

import io.reactivex.Observable;

import com.telretra.app.domain.model.auth.ResultAuth;
import com.telretra.app.domain.model.session.SessionInfo;

import javax.inject.Inject;

public class AuthRepositoryImpl implements AuthRepository {

    public final AuthDataSource remote;

    @Inject
    public AuthRepositoryImpl(AuthDataSource remot) {
        this.remote = remot;
    }

    @Override
    public Observable<ResultAuth> signIn(String email, String password) {
        // Runs when signIn is called, before anything subscribes, so the session email is set even
        // if the sign-in later fails.
        SessionInfo.getInstance().setEmail(email);

        return remote.signIn(email,password);
    }

    @Override
    public Observable<Boolean> isEmailRegistered(String email) {
        return remote.sendPasswordResetEmail(email);
    }

    @Override
    public Observable<Boolean> isSessionValid() {
        return remote.sendEmailVerification2();
    }

    @Override
    public Observable<ResultAuth> refreshSession() {
        return remote.checkSignedIn();
    }

    @Override
    public Observable<ResultAuth> signUp(String email, String password) {
        SessionInfo.getInstance().setEmail(email);

        return remote.signUp(email,password);
    }

    @Override
    public Observable<ResultAuth> deleteUser() {
        return remote.deleteUser();
    }

    @Override
    public Observable<ResultAuth> fetchProfile() {
        return remote.reloadUser();
    }

    @Override
    public String getAccessToken() {
        return remote.getUid2();
    }

    @Override
    public void signOut() {
        // The local session is cleared first, then the remote sign-out is called.
        SessionInfo.getInstance().resetSessionInfo();
        remote.signOut();
    }

}
