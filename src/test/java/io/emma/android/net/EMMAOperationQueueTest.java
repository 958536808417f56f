package io.emma.android.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.emma.android.EMMA;
import io.emma.android.model.EMMAEventRequest;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EMMAOperationQueueTest {

    @Test
    public void eventsKeptWhileTheTrackerIsDownAreSentTogetherLater() throws Exception {
        StandInServer.start();
        EMMA emma = EMMA.getInstance();
        emma.startSession(new EMMA.Configuration.Builder(RuntimeEnvironment.getApplication()).setSessionKey("queueUser123456789").build());
        await(() -> !RuntimeEnvironment.getApplication().getSharedPreferences("kEMMAFilesName", 0).getString("eMMa_GoogleAID", "").isEmpty());
        StandInServer.emma.trackerUp = false;
        int seen = trackerRequests();
        emma.trackEvent(new EMMAEventRequest("first"));
        emma.trackEvent(new EMMAEventRequest("second"));

        await(() -> trackerRequests() > seen);
        StandInServer.emma.trackerUp = true;
        await(() -> StandInServer.emma.events.stream().anyMatch(e -> e.get("token").getAsString().equals("second")));
        String batch = lastTracker().text();
        assertTrue(batch.contains("\"first\"") && batch.contains("\"second\""));
    }

    private static int trackerRequests() {
        synchronized (StandInServer.emma) {
            return (int) StandInServer.emma.requests.stream().filter(r -> r.path.equals("/tracker")).count();
        }
    }

    private static Backend.Request lastTracker() {
        synchronized (StandInServer.emma) {
            return StandInServer.emma.requests.stream().filter(r -> r.path.equals("/tracker") && r.text().contains("\"second\"")).reduce((a, b) -> b).get();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
