/*
 * Feeds Firebase chat pushes to TelretraAppFirebaseMessaging and checks where each one ends up.
 * setUp registers an account on the test server, stores its e-mail as the signed-in login and
 * creates the service. receive hands a payload to the service, waits for the server round trip and
 * then drains the main looper. With no activity open, the push becomes a system notification that
 * opens SplashActivity carrying the parsed push. With CommonActivity in front, it becomes a
 * snackbar instead. A payload that is not the app's shows nothing.
 */
package com.telretra.app.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.telretra.app.presentation.features.common.CommonActivity;
import com.telretra.app.presentation.features.splash.SplashActivity;

import java.util.Collections;

import navigation.NavigationTarget;
import push.ParsedPush;
import push.PushNotification;
import standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelretraAppFirebaseMessagingTest {
    /**
     * A chat payload: room 7, professional 3, and an organization whose api_key the parsed push
     * must carry in its data under "api_key".
     */
    private static final String CHAT_PUSH = "{\"room_id\":7,\"organization\":{\"api_key\":\"key-1\"},\"professional\":{\"id\":3}}";
    private TelretraAppFirebaseMessaging service;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // reset drops what earlier tests left on the server, so the requests list that receive
        // scans holds only this test's calls.
        StandInServer.telretra.reset();
        // A signed-in user: the e-mail the login stored, known to the server.
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("email", "ana@example.com");
        StandInServer.telretra.addAccount("secret1", user, new com.google.gson.JsonObject());
        // Stores the e-mail as the login e-mail in the app's preferences, matching the account
        // added just above.
        new app.prefs.SharedPreferencesStore(RuntimeEnvironment.getApplication()).setCpLoginEmail("ana@example.com");
        service = Robolectric.buildService(TelretraAppFirebaseMessaging.class).create().get();
    }

    /**
     * Every test passes its payload under the single data key "data", wrapped in a RemoteMessage
     * with a fixed message id.
     */
    private void receive(String data) {
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setMessageId("m1")
                .setData(Collections.singletonMap("data", data)).build());
        // The session check goes to the server first; the push is handled when it answers.
        for (int i = 0; i < 40 && StandInServer.telretra.requests.stream().noneMatch(r -> r.path.equals("/email/send")); i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // The fixed 200 ms wait comes after the request is seen. Draining the main looper then
        // runs the work posted meanwhile, and only after that do the assertions read the
        // notification manager or the views.
        try { Thread.sleep(200); } catch (InterruptedException e) { throw new RuntimeException(e); }
        shadowOf(Looper.getMainLooper()).idle();

    }

    @Test
    public void withNoScreenStartedTheChatPushIsShownAndOpensTheSplashWithIt() {
        receive(CHAT_PUSH);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The notification's PendingIntent is unwrapped through its shadow to get the Intent it
        // would start.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        PushNotification push = (PushNotification) open.getSerializableExtra(SplashActivity.EXTRA_KEY);
        // The type NORROREX and the api key "key-1" both come from the organization object in
        // CHAT_PUSH.
        assertEquals(ParsedPush.NORROREX, push.type);
        assertEquals("key-1", push.data.get("api_key"));
    }

    @Test
    public void withTheCommonScreenInFrontTheChatPushBecomesItsSnackbar() {
        // setup brings the CommonActivity at the NOTIFICATIONS target to the resumed state, so it
        // is the screen in front when the push arrives.
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class,
                CommonActivity.createIntent(RuntimeEnvironment.getApplication(), NavigationTarget.NOTIFICATIONS)).setup().get();

        receive(CHAT_PUSH);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Zero notifications shows that the push was not also posted to the tray when it was shown
        // as a snackbar.
        assertEquals(0, shadowOf(manager).size());
        TextView snackbar = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbar);
        // The snackbar is found by Material's snackbar_text id under the activity's decor view.
        // Its text must contain the push_message string.
        assertTrue(snackbar.getText().toString().contains(activity.getString(com.telretra.app.R.string.push_message)));
    }

    @Test
    public void aPushThatIsNotTheAppsShowsNothing() {
        // A payload without the room, organization and professional fields of CHAT_PUSH.
        receive("{\"module\":\"other\"}");

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
