package io.emma.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts EMMA on the stand-in server and waits for what the module does in the background. */
final class EmmaTesting {
    static final String SESSION_KEY = "testUser123456789";

    private EmmaTesting() {
    }

    static EMMA startSession(Application app) throws Exception {
        StandInServer.start();
        EMMA.getInstance().startSession(new EMMA.Configuration.Builder(app).setSessionKey(SESSION_KEY).setDebugActive(true).build());
        return EMMA.getInstance();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
