/*
 * Runs the email check and login of WriterSource against an account set up on StandInServer, over
 * a Retrofit client built the way NetworkModule builds it. setUp resets the server's account data
 * and adds one account before each test. The known-email test can then expect that user's code and
 * a recorded session, while the unknown-email test expects an API error from each call.
 */
package email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.JsonObject;
import com.telretra.app.R;
import com.telretra.app.domain.exceptions.silexapi.TelretraApiException;
import com.telretra.app.domain.exceptions.silexapi.TypeTelretraApiException;
import com.telretra.app.domain.model.telretra.request.TelretraEmailReqEntity;
import com.telretra.app.domain.model.telretra.response.TelretraLoginUserEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.SilexAuthApi;
import app.di2.NetworkModule;
import standin.StandInServer;

/** The telretra API repository that the session check reaches, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WriterSourceTest {
    /**
     * Recreated before every test on top of the Retrofit service for SilexAuthApi.
     */
    private WriterSource emailService;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Resetting before the account is added gives each test the same server data, whatever an
        // earlier test did.
        StandInServer.telretra.reset();
        JsonObject user = new JsonObject();
        user.addProperty("code", "U-100");
        user.addProperty("email", "ana@example.com");
        user.addProperty("name", "Ana");
        user.addProperty("surname", "Ruiz");
        user.addProperty("gender", "F");
        user.addProperty("birthdate", "02/03/1990");
        StandInServer.telretra.addAccount("secret", user, new JsonObject());
        NetworkModule network = new NetworkModule();
        // The base URL comes from the app's string resource, so that resource must point at the
        // server started above.
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.telretra_auth_base_url);
        emailService = new WriterSource(NetworkModule.provideRetrofitBuilder(network.defaultClient(), baseUrl)
                .build().create(SilexAuthApi.class));
    }

    @Test
    public void aKnownEmailIsCheckedAndLogsIn() {
        TelretraEmailReqEntity email = new TelretraEmailReqEntity("ana@example.com");
        // checkEmail has to complete before login is called; blockingAwait throws if the check
        // fails, which ends the test there.
        emailService.checkEmail(email).blockingAwait();
        TelretraLoginUserEntity user = emailService.login(email).blockingGet();

        assertEquals("U-100", user.getCode());
        assertEquals("ana@example.com", user.getEmail());
        assertTrue(StandInServer.telretra.hasSession("ana@example.com"));
    }

    @Test
    public void anUnknownEmailFailsWithTheApiErrorOfItsStatus() {
        TelretraEmailReqEntity email = new TelretraEmailReqEntity("nobody@example.com");
        assertEquals(TypeTelretraApiException.NOT_FOUND, apiError(() -> emailService.checkEmail(email).blockingAwait()));
        assertEquals(TypeTelretraApiException.UNAUTHORIZED, apiError(() -> emailService.login(email).blockingGet()));
    }

    /**
     * Runs a blocking call that is expected to fail. The blocking calls surface the error as a
     * RuntimeException, so the helper takes its cause as the API exception and returns that
     * exception's type. If the call returns normally, fail ends the test and the trailing return
     * is never reached.
     */
    private static TypeTelretraApiException apiError(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            return ((TelretraApiException) cause).getTypeException();
        }
        fail("the call succeeded");
        return null;
    }
}
