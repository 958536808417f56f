package io.emma.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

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
        assertTrue(sent.get("rule").getAsBoolean());
    }
}
