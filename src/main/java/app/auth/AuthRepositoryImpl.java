package app.auth;

import auth.AuthDataSource;

import bd.b0_2;

import com.telretra.app.domain.model.auth.ResultAuth;
import com.telretra.app.domain.model.session.SessionInfo;

import ye.a_2;

/**
 * Forwards each call to AuthDataSource. Only signIn, signUp and signOut also touch SessionInfo.
 */
public class AuthRepositoryImpl implements AuthRepository {

    public final AuthDataSource remote;

    @a_2
    public AuthRepositoryImpl(AuthDataSource remot) {
        this.remote = remot;
    }

    @Override
    public b0_2<ResultAuth> signIn(String email, String password) {
        // The email is stored before the remote call, so it stays in SessionInfo even if sign-in
        // fails.
        SessionInfo.getInstance().setEmail(email);

        return remote.signIn(email,password);
    }

    @Override
    public b0_2<Boolean> isEmailRegistered(String email) {
        return remote.sendPasswordResetEmail(email);
    }

    @Override
    public b0_2<Boolean> isSessionValid() {
        return remote.sendEmailVerification2();
    }

    @Override
    public b0_2<ResultAuth> refreshSession() {
        return remote.checkSignedIn();
    }

    @Override
    public b0_2<ResultAuth> signUp(String email, String password) {
        SessionInfo.getInstance().setEmail(email);

        return remote.signUp(email,password);
    }

    @Override
    public b0_2<ResultAuth> resumeSession() {
        return remote.deleteUser();
    }

    @Override
    public b0_2<ResultAuth> fetchProfile() {
        return remote.reloadUser();
    }

    @Override
    public String getAccessToken() {
        return remote.getUid2();
    }

    @Override
    public void signOut() {
        // Local session data is cleared first, so it is gone even if remote.signOut throws.
        SessionInfo.getInstance().resetSessionInfo();
        remote.signOut();
    }

}
