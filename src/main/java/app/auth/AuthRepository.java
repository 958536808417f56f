package app.auth;

import bd.b0_2;

import com.telretra.app.domain.model.auth.ResultAuth;

/**
 * Authentication operations. getAccessToken and signOut return directly; the others return b0_2
 * values.
 */
public interface AuthRepository {
    b0_2<ResultAuth> signIn(String email, String password);
    b0_2<ResultAuth> signUp(String email, String password);
    b0_2<ResultAuth> fetchProfile();
    b0_2<ResultAuth> resumeSession();
    b0_2<ResultAuth> refreshSession();
    b0_2<Boolean> isSessionValid();
    b0_2<Boolean> isEmailRegistered(String email);


    String getAccessToken();

    void signOut();
}
