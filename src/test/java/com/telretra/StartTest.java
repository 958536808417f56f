/*
 * Checks a fresh start end to end. With the test server running, the application object must be
 * App with its appComponent built. Launching the app must show SplashActivity with a drawable in
 * its splash image. The screen that follows the splash must then be AccessActivity.
 */
package com.telretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.telretra.app.presentation.features.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The start of a new install: the application, the launcher's splash, then the access screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aNewInstallStartsOnTheSplashAndReachesAccess() throws Exception {
        // The server must be running before the launch, since the later screens may call it.
        StandInServer.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(((App) RuntimeEnvironment.getApplication()).appComponent);

        Activity splash = StartApp.launch();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(((ImageView) splash.findViewById(com.telretra.app.R.id.splash_image)).getDrawable());

        // StartApp.next moves on from the splash. The class it reaches is compared by its full
        // name as a string, not by a class reference.
        Activity next = StartApp.next(splash);
        assertEquals("com.telretra.app.presentation.features.access.AccessActivity", next.getClass().getName());
    }
}
