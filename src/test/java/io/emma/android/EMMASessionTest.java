package io.emma.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import io.emma.android.controllers.EMMADataController;
import io.emma.android.controllers.EMMAInstallReferrerController;
import io.emma.android.model.EMMAEventRequest;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EMMASessionTest {

    @Test
    public void startSessionIsRecordedWithTheSessionKeyAndDeviceId() throws Exception {
        int before = StandInServer.emma.sessions.size();
        EmmaTesting.startSession(RuntimeEnvironment.getApplication());

        EmmaTesting.await(() -> StandInServer.emma.sessions.size() > before);
        JsonObject session = StandInServer.emma.sessions.get(before);
        assertFalse(session.getAsJsonObject("device").get("uuid").getAsString().isEmpty());
        standin.Backend.Request request = StandInServer.emma.requests.stream()
                .filter(r -> r.path.equals("/tracker")).reduce((a, b) -> b).get();
        assertEquals("testUser", request.header("apiUser"));
        assertEquals("123456789", request.header("apiKey"));
    }

    @Test
    public void trackedEventReachesTheServer() throws Exception {
        EMMA emma = EmmaTesting.startSession(RuntimeEnvironment.getApplication());
        EMMAEventRequest event = new EMMAEventRequest("purchase");
        event.setAttributes(Collections.singletonMap("product", "plan"));
        emma.trackEvent(event);

        EmmaTesting.await(() -> StandInServer.emma.events.stream().anyMatch(e -> e.get("token").getAsString().equals("purchase")));
        JsonObject sent = StandInServer.emma.events.stream().filter(e -> e.get("token").getAsString().equals("purchase")).findFirst().get();
        assertEquals("plan", sent.getAsJsonObject("attributes").get("product").getAsString());
    }

    @Test
    public void onlyScreenEventsOfTheSessionConfigAreSentAsRules() throws Exception {
        JsonObject screen = new JsonObject();
        screen.addProperty("token", "home_screen");
        screen.addProperty("active", true);
        screen.addProperty("screen", true);
        StandInServer.emma.dashboardEvents.add(screen);
        int before = StandInServer.emma.sessions.size();
        EMMA emma = EmmaTesting.startSession(RuntimeEnvironment.getApplication());
        EmmaTesting.await(() -> StandInServer.emma.sessions.size() > before);
        Thread.sleep(1000);
        emma.trackEvent(new EMMAEventRequest("home_screen"));
        emma.trackEvent(new EMMAEventRequest("checkout"));

        EmmaTesting.await(() -> event("home_screen") != null && event("checkout") != null);
        assertTrue(event("home_screen").get("rule").getAsBoolean());
        assertFalse(event("checkout").get("rule").getAsBoolean());
    }

    @Test
    public void installAttributionFromTheReferrerIsSentOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EMMAInstallReferrerController.storeReferrerParams(app, "utm_source=mail&utm_medium=emma&utm_campaign=77", "google_play_api");
        EmmaTesting.startSession(app);

        EmmaTesting.await(() -> new EMMADataController(app).isInstallAttributionSent());
        JsonObject sent = StandInServer.emma.attributions.get(StandInServer.emma.attributions.size() - 1);
        assertEquals("77", sent.getAsJsonObject("data").get("REFERER_ID").getAsString());
        assertEquals("mail", sent.getAsJsonObject("data").get("UTM_SOURCE").getAsString());
    }

    private static JsonObject event(String token) {
        synchronized (StandInServer.emma) {
            return StandInServer.emma.events.stream().filter(e -> e.get("token").getAsString().equals(token)).reduce((a, b) -> b).orElse(null);
        }
    }
}
