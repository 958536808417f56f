/*
 * Follows a session of the EMMA SDK to the server in StandInServer. It checks the session record
 * with its device id and credentials, and the device id source when a certain package is
 * installed. It also checks tracked events with their attributes, the rule flag taken from
 * dashboard screen events, install attribution from a stored referrer, and the deep link campaign
 * attached to events. Each test starts a session through EmmaTesting, then polls the server lists
 * with EmmaTesting.await because requests go out asynchronously. The server lists can hold entries
 * from earlier tests, so the tests either note a list's size first or pick the last matching
 * entry.
 */
package io.emma.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import io.emma.android.controllers.EMMADataController;
import io.emma.android.controllers.EMMAInstallReferrerController;
import io.emma.android.model.AttributionCampaign;
import io.emma.android.model.EMMAEventRequest;

import java.util.Collections;
import java.util.Date;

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
        // Sessions recorded by earlier tests stay in the list, so the size before start is the
        // index at which this test's session lands.
        int before = StandInServer.emma.sessions.size();
        EmmaTesting.startSession(RuntimeEnvironment.getApplication());

        EmmaTesting.await(() -> StandInServer.emma.sessions.size() > before);
        JsonObject session = StandInServer.emma.sessions.get(before);
        assertFalse(session.getAsJsonObject("device").get("uuid").getAsString().isEmpty());
        // Several requests may have gone to /tracker by now; reduce keeps the most recent one,
        // which is the one this session sent.
        standin.Backend.Request request = StandInServer.emma.requests.stream()
                .filter(r -> r.path.equals("/tracker")).reduce((a, b) -> b).get();
        assertEquals("testUser", request.header("apiUser"));
        assertEquals("123456789", request.header("apiKey"));
    }

    @Test
    public void onAHuaweiDeviceTheDeviceIdIsTheOpenAdvertisingId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo hmsCore = new PackageInfo();
        hmsCore.packageName = "com.huawei.hwid";
        // Installing a package named com.huawei.hwid makes the SDK store the open advertising id
        // as the device id, with udid type oaid.
        shadowOf(app.getPackageManager()).installPackage(hmsCore);
        EmmaTesting.startSession(app);

        // hasDeviceId polls until the id has been stored; after that, a fresh EMMADataController
        // reads it back.
        EmmaTesting.await(() -> EmmaTesting.hasDeviceId(app));
        EMMADataController data = new EMMADataController(app);
        assertEquals("oaid", data.getUdidType());
        // The expected value is asked from the advertising id client itself rather than fixed in
        // the test.
        assertEquals(com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), data.getUDID());
    }

    @Test
    public void trackedEventReachesTheServer() throws Exception {
        EMMA emma = EmmaTesting.startSession(RuntimeEnvironment.getApplication());
        EMMAEventRequest event = new EMMAEventRequest("purchase");
        // Attributes travel as a map, and the server sees them under attributes in the event JSON.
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
        // The dashboard marks home_screen as an active screen event; checkout is not listed, so it
        // must be sent with rule false.
        StandInServer.emma.dashboardEvents.add(screen);
        // Clearing campaigns keeps in-app campaigns added by other tests out of this session.
        StandInServer.emma.campaigns.clear();
        int before = StandInServer.emma.sessions.size();
        EMMA emma = EmmaTesting.startSession(RuntimeEnvironment.getApplication());
        EmmaTesting.await(() -> StandInServer.emma.sessions.size() > before);
        // The assertions need the session's config, including its dashboard events, to be applied
        // before tracking starts; the fixed pause after the session record is what allows for
        // that.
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
        // Stores a referrer string with its source before the session starts; utm_campaign 77 is
        // expected to come out as REFERER_ID and utm_source as UTM_SOURCE.
        EMMAInstallReferrerController.storeReferrerParams(app, "utm_source=mail&utm_medium=emma&utm_campaign=77", "google_play_api");
        EmmaTesting.startSession(app);

        // The sent flag in EMMADataController signals that the attribution has gone out; the last
        // attribution on the server is then taken as this one.
        EmmaTesting.await(() -> new EMMADataController(app).isInstallAttributionSent());
        JsonObject sent = StandInServer.emma.attributions.get(StandInServer.emma.attributions.size() - 1);
        assertEquals("77", sent.getAsJsonObject("data").get("REFERER_ID").getAsString());
        assertEquals("mail", sent.getAsJsonObject("data").get("UTM_SOURCE").getAsString());
    }

    @Test
    public void eventsCarryTheLatestDeepLinkCampaignStillInItsWindow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EMMADataController data = new EMMADataController(app);
        // Of the three saved campaigns, old was made 30 hours ago with a 24-hour window, so it is
        // out. recent is 1 hour old within 24 hours, so it is in. expired is 2 hours old with a
        // 1-hour window, so it is out, which leaves recent as the campaign events should carry.
        data.saveAttributionCampaigns(campaign("old", 30, 24));
        data.saveAttributionCampaigns(campaign("recent", 1, 24));
        data.saveAttributionCampaigns(campaign("expired", 2, 1));
        EMMA emma = EmmaTesting.startSession(app);
        emma.trackEvent(new EMMAEventRequest("opened_offer"));

        EmmaTesting.await(() -> event("opened_offer") != null);
        assertEquals("recent", event("opened_offer").getAsJsonObject("attribution").get("hash").getAsString());
    }

    /**
     * Builds a campaign created hoursAgo before now with a window in hours. For 30 hours ago the
     * date is now minus 108,000,000 ms; the long literal makes the product long, so large hour
     * counts do not overflow int.
     */
    private static AttributionCampaign campaign(String hash, int hoursAgo, int windowHours) {
        AttributionCampaign campaign = new AttributionCampaign();
        campaign.setHashSource(hash);
        campaign.setCreated(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L));
        campaign.setAttributionWindow(windowHours);
        return campaign;
    }

    /**
     * Returns the last event on the server with the given token, or null if none has arrived,
     * scanning while holding the monitor of StandInServer.emma; await polls it until it is
     * non-null.
     */
    private static JsonObject event(String token) {
        synchronized (StandInServer.emma) {
            return StandInServer.emma.events.stream().filter(e -> e.get("token").getAsString().equals(token)).reduce((a, b) -> b).orElse(null);
        }
    }
}
