/*
 * Contract for sign-in, sign-up, profile reload, account deletion and session checks, implemented
 * by AuthRepositoryImpl over an AuthDataSource.
 */
package app.auth;

import io.reactivex.Observable;

import com.telretra.app.domain.model.auth.ResultAuth;

/**
 * Authentication operations. getAccessToken and signOut return directly; the others return Observable
 * values.
 */
public interface AuthRepository {
    Observable<ResultAuth> signIn(String email, String password);
    Observable<ResultAuth> signUp(String email, String password);
    Observable<ResultAuth> fetchProfile();
    Observable<ResultAuth> deleteUser();
    Observable<ResultAuth> refreshSession();
    /**
     * The two Boolean methods answer yes/no questions, while the others emit a ResultAuth.
     */
    Observable<Boolean> isSessionValid();
    Observable<Boolean> isEmailRegistered(String email);


    String getAccessToken();

    void signOut();
}
