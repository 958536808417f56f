/*
 * Runs a real EMMA session against StandInServer to check the operation queue's retry. Two events
 * are queued while the tracker is failing, and the first event's listener must hear onFailed. Once
 * the tracker is back, both events must reach it in one request. The two private helpers count and
 * pick tracker requests from the server's shared request list, and lock on StandInServer.emma
 * while reading it.
 */
package io.emma.android.net;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.emma.android.EMMA;
import io.emma.android.EmmaTesting;
import io.emma.android.interfaces.EMMARequestListener;
import io.emma.android.model.EMMAEventRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
        EMMA emma = EmmaTesting.startSession(RuntimeEnvironment.getApplication());
        // The tracker is turned off only after the session has a device id, so the session's
        // start-up exchange runs against a working server.
        await(() -> EmmaTesting.hasDeviceId(RuntimeEnvironment.getApplication()));
        StandInServer.emma.trackerUp = false;
        // This tracker request count is the baseline. The next await passes only once a request
        // arrives after the tracker went down.
        int seen = trackerRequests();
        // A CopyOnWriteArrayList lets onFailed add ids from whichever thread the queue calls it on
        // while the test thread polls isEmpty.
        List<String> failed = new CopyOnWriteArrayList<>();
        EMMAEventRequest first = new EMMAEventRequest("first");
        first.setRequestListener(new EMMARequestListener() {
            @Override public void onStarted(String id) {}
            @Override public void onSuccess(String id, boolean hasResponse) {}
            @Override public void onFailed(String id) { failed.add(id); }
        });
        emma.trackEvent(first);
        emma.trackEvent(new EMMAEventRequest("second"));

        await(() -> trackerRequests() > seen);
        // The tracker's 503 is a failed send, and its requests hear so.
        await(() -> !failed.isEmpty());
        StandInServer.emma.trackerUp = true;
        await(() -> StandInServer.emma.events.stream().anyMatch(e -> e.get("token").getAsString().equals("second")));
        // lastTracker takes the latest tracker request that carries "second". It must also contain
        // "first" to show that the kept event was resent in the same batch.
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
        EmmaTesting.await(condition);
    }
}
