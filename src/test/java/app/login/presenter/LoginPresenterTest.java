package app.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;
import com.telretra.app.presentation.features.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.SharedPreferencesStore;
import standin.StandInServer;

/** The session check that the splash runs on start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    /**
     * Plain class-name strings, compared with the started intent's component class name.
     */
    static final String ACCESS = "com.telretra.app.presentation.features.access.AccessActivity";
    static final String HOME = "com.telretra.app.presentation.features.home.HomeActivity";

    private SharedPreferencesStore prefs;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Resetting before each test lets checks such as requests.get(0) and requests.isEmpty()
        // see only this test's traffic.
        StandInServer.telretra.reset();
        JsonObject user = new JsonObject();
        user.addProperty("code", "U-100");
        user.addProperty("email", "ana@example.com");
        user.addProperty("gender", "F");
        user.addProperty("birthdate", "02/03/1990");
        StandInServer.telretra.addAccount("secret", user, new JsonObject());
        prefs = new SharedPreferencesStore(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withoutAStoredSubscriptionTheSessionIsClosedAndAccessOpens() throws Exception {
        prefs.setCpLoginEmail("ana@example.com");

        assertEquals(ACCESS, nextScreen());
        // With an email but no subscription, the first request is a logout, and the stored email
        // is emptied afterwards.
        assertEquals("/logout", StandInServer.telretra.requests.get(0).path);
        assertEquals("", prefs.getCpLoginEmail());
    }

    @Test
    public void withoutAStoredEmailAccessOpens() throws Exception {
        prefs.setSubscriptionInfo(SubscriptionInfo.getInstance());

        assertEquals(ACCESS, nextScreen());
        // With no stored email, the splash decides without contacting the server.
        assertTrue(StandInServer.telretra.requests.isEmpty());
    }

    @Test
    public void aKnownUserIsLoggedInAndHomeOpens() throws Exception {
        prefs.setSubscriptionInfo(SubscriptionInfo.getInstance());
        prefs.setCpLoginEmail("ana@example.com");

        assertEquals(HOME, nextScreen());
        assertTrue(StandInServer.telretra.hasSession("ana@example.com"));
    }

    @Test
    public void aFailingCheckClosesTheSessionAndAccessOpens() throws Exception {
        prefs.setSubscriptionInfo(SubscriptionInfo.getInstance());
        prefs.setCpLoginEmail("nobody@example.com");

        assertEquals(ACCESS, nextScreen());
        assertFalse(StandInServer.telretra.hasSession("nobody@example.com"));
        assertEquals("", prefs.getCpLoginEmail());
    }

    /** Starts the splash and returns the class of the screen it opens. */
    private static String nextScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The check finishes asynchronously, so this polls for up to 10 seconds, idling the main
        // looper to run posted callbacks and sleeping 20 ms between looks. If nothing starts in
        // time, next stays null and getComponent throws, failing the test.
        long end = System.currentTimeMillis() + 10_000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        return next.getComponent().getClassName();
    }
}
