package auth;

import bd.b0_2;

import com.telretra.app.domain.model.auth.ResultAuth;

/**
 * signOut and getUid2 return at once; every other operation returns a b0_2 of its result.
 */
public interface AuthDataSource {

    int TIMEOUT_SECONDS = 60;


    b0_2<ResultAuth> signUp(String mail, String password);

    b0_2<Boolean> sendPasswordResetEmail(String email);

    b0_2<Boolean> sendEmailVerification2();

    b0_2<ResultAuth> checkSignedIn();

    b0_2<ResultAuth> signIn(String requestId, String password);

    b0_2<ResultAuth> deleteUser();

    b0_2<ResultAuth> reloadUser();

    b0_2<Boolean> updateDisplayName(String profileUpdates);


    void signOut();

    String getUid2();

}
