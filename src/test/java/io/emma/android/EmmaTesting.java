package io.emma.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.emma.android.controllers.EMMAController;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts EMMA on the stand-in server and waits for what the module does in the background. */
public final class EmmaTesting {
    static final String SESSION_KEY = "testUser123456789";

    private EmmaTesting() {
    }

    /**
     * Starts a session as the app does. The operation queue's periodic sending is static and
     * stays with the queue that started it, an earlier test's; it is reset so that this session's
     * queue takes it over, as the app's first session does.
     */
    public static EMMA startSession(Application app) throws Exception {
        StandInServer.start();
        new EMMAController(app).getOperationQueue().reset();
        EMMA.getInstance().startSession(new EMMA.Configuration.Builder(app).setSessionKey(SESSION_KEY).build());
        return EMMA.getInstance();
    }

    public static boolean hasDeviceId(Application app) {
        return !new EMMAController(app).getDataController().getUDID().isEmpty();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
