/*
 * Runs AuthRepositoryImpl over a real AuthDataSourceImpl under Robolectric. The tests check
 * sign-up, the mapping of auth failures to the app's exceptions, and e-mail verification. Every
 * call goes through run, which subscribes and then drains the main looper. That lets work posted
 * there finish before the assertions read the observer or SessionInfo. SessionInfo and
 * FirebaseAuth are read as singletons, so the tests see the state the repository left in them.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.auth2.UserAuthMapper;
import app.errors2.DefaultErrorMapper;

import auth.AuthDataSourceImpl;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.telretra.app.domain.exceptions.firebaseauth.InvalidCredentialsException;
import com.telretra.app.domain.exceptions.firebaseauth.InvalidUserException;
import com.telretra.app.domain.exceptions.firebaseauth.SameRegisterUserException;
import com.telretra.app.domain.exceptions.firebaseauth.WeakPasswordException;
import com.telretra.app.domain.model.auth.ResultAuth;
import com.telretra.app.domain.model.auth.UserAuth;
import com.telretra.app.domain.model.session.SessionInfo;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthRepositoryImplTest {

    private AuthRepository repository;
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own random address
     * and signs up an account no other test has used.
     */
    private final String email = UUID.randomUUID() + "@example.com";

    @Before
    public void setUp() {
        // FirebaseApp must be initialized before FirebaseAuth.getInstance is reached, either
        // through the data source or in the assertions.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        repository = new AuthRepositoryImpl(new AuthDataSourceImpl(new DefaultErrorMapper(), new UserAuthMapper(), null));
    }

    /**
     * test() subscribes at once. Idling the main looper then runs the callbacks queued there,
     * which the observer would otherwise not yet have received when the caller asserts.
     */
    private static <T> TestObserver<T> run(Observable<T> observable) {
        TestObserver<T> observer = observable.test();
        shadowOf(Looper.getMainLooper()).idle();
        return observer;
    }

    @Test
    public void signUpSignsInAndStoresTheIssuedTokenUnverified() {
        ResultAuth result = run(repository.signUp(email, "secret1")).values().get(0);

        String token = SessionInfo.getInstance().getToken();
        assertNotNull(token);
        assertEquals(token, result.getToken());
        // The stored value must be the token text itself, not the string form of the token result
        // object.
        assertFalse(token.contains("GetTokenResult"));
        // getAccessToken returns the signed-in user's uid, not the session token.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), repository.getAccessToken());
        assertEquals(UserAuth.TypeStateEmailVerified.NO_VERIFIED, SessionInfo.getInstance().isEmailVerified());
    }

    @Test
    public void signInAndSignUpFailuresMapToTheirAppErrors() {
        // Registers the account first, so that the wrong-password and duplicate sign-up cases hit
        // an existing user.
        run(repository.signUp(email, "secret1"));

        run(repository.signIn(email, "wrong-pass")).assertError(InvalidCredentialsException.class);
        run(repository.signIn("nobody-" + email, "secret1")).assertError(InvalidUserException.class);
        run(repository.signUp(email, "secret1")).assertError(SameRegisterUserException.class);
        // A three-character password is rejected as weak, while the six-character one used above
        // is accepted.
        run(repository.signUp("new-" + email, "123")).assertError(WeakPasswordException.class);
        // For an unknown address, isEmailRegistered fails with InvalidUserException rather than
        // emitting false.
        run(repository.isEmailRegistered("nobody-" + email)).assertError(InvalidUserException.class);
    }

    @Test
    public void verificationShowsOnceTheLinkIsFollowedAndTheUserReloaded() {
        run(repository.signUp(email, "secret1"));
        run(repository.isSessionValid()).assertValue(true);

        // The last outbox entry is the mail that the sign-up just sent. Applying its code marks
        // the account verified on the auth side.
        FirebaseAuth.Mail mail = FirebaseAuth.getInstance().outbox.get(FirebaseAuth.getInstance().outbox.size() - 1);
        assertEquals(email, mail.email);
        FirebaseAuth.getInstance().applyActionCode(mail.code);
        // fetchProfile reloads the user, and only after that reload does SessionInfo report
        // VERIFIED.
        run(repository.fetchProfile());

        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isEmailVerified());
        assertEquals(UserAuth.TypeStateEmailVerified.VERIFIED, SessionInfo.getInstance().isEmailVerified());
    }
}
