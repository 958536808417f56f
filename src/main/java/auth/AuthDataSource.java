package auth;

import io.reactivex.Observable;

import com.telretra.app.domain.model.auth.ResultAuth;

/**
 * signOut and getUid2 return at once; every other operation returns a Observable of its result.
 */
public interface AuthDataSource {

    int TIMEOUT_SECONDS = 60;


    Observable<ResultAuth> signUp(String mail, String password);

    Observable<Boolean> sendPasswordResetEmail(String email);

    Observable<Boolean> sendEmailVerification2();

    Observable<ResultAuth> checkSignedIn();

    Observable<ResultAuth> signIn(String requestId, String password);

    Observable<ResultAuth> deleteUser();

    Observable<ResultAuth> reloadUser();

    Observable<Boolean> updateDisplayName(String profileUpdates);


    void signOut();

    String getUid2();

}
