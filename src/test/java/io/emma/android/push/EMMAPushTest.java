/*
 * Exercises EMMA's push flow under Robolectric. Each test starts a session, waits for a device id
 * and starts the push system with an icon, a red colour and a channel. A token is then registered
 * with StandInServer, the server builds a push for it, and that payload goes to
 * EMMAPushNotificationsManager.handleNotification. The shown notification is read from the shadow
 * NotificationManager and its content intent is replayed into EMMAInternalPushActivity. The
 * activities it starts are followed to check that the open is reported, the notification is
 * cleared, and the URL is handled as a rich push or a deep link.
 */
package io.emma.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.emma.android.EMMA;
import io.emma.android.EmmaTesting;
import io.emma.android.activities.EMMAInternalPushActivity;
import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.enums.EMMAPushType;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAPushOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EMMAPushTest {
    private static final int ICON = android.R.drawable.ic_dialog_info;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void startSession() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // FirebaseApp is initialised before anything calls FirebaseMessaging.getInstance(), which
        // startPushSystem and the token helpers below rely on.
        FirebaseApp.initializeApp(app);
        // No in-app banner: arriving late, it could land on these bare activities, which have no content view.
        StandInServer.emma.campaigns.clear();
        EmmaTesting.startSession(app);
        await(() -> EmmaTesting.hasDeviceId(app));
        EMMA.getInstance().startPushSystem(new EMMAPushOptions.Builder(Activity.class, ICON)
                .setNotificationColor(Color.RED).setNotificationChannelId("emma_channel").setNotificationChannelName("emma_channel").build());
    }

    @Test
    public void startPushSystemRegistersTheFcmToken() throws Exception {
        // getResult is read with no wait, so the token task must already be complete here. The
        // test then waits for the server to record that token and for the SDK to store
        // eMMa_InternalID in the kEMMAFilesName preferences.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await(() -> StandInServer.emma.tokens.containsValue(token));
        await(() -> app.getSharedPreferences("kEMMAFilesName", 0).contains("eMMa_InternalID"));
    }

    @Test
    public void pushIsShownThenOpenedAndMarkedOnTheServer() throws Exception {
        Map<String, String> push = registerAndPush("https://promo.example/offer");
        EMMAPushNotificationsManager.handleNotification(app, push);

        // The notification is read straight after handleNotification returns, with no await, so it
        // must be posted synchronously or get(0) fails.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(ICON, shown.getSmallIcon().getResId());
        assertEquals(Color.RED, shown.color);
        assertEquals("emma_channel", shown.getChannelId());
        assertEquals("Results ready", shown.extras.getString(Notification.EXTRA_TEXT));

        // The saved intent is what tapping the notification would deliver, and creating
        // EMMAInternalPushActivity with it plays the tap.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(EMMAInternalPushActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(EMMAInternalPushActivity.class, tap).create();
        await(() -> StandInServer.emma.openedPushes.contains(push.get("id")));
        // By the time the server has the open recorded under the push's id, the shown notification
        // must have been cancelled.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // EMMAInternalPushActivity forwards to the activity given in the push options, here plain
        // Activity. Once set up, that activity starts EMMAWebViewActivity with the web URL carried
        // in an EMMACampaign extra.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), opened.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(Activity.class, opened).setup().get();
        Intent richPush = shadowOf(activity).getNextStartedActivity();
        assertEquals(EMMAWebViewActivity.class.getName(), richPush.getComponent().getClassName());
        assertEquals("https://promo.example/offer", ((EMMACampaign) richPush.getSerializableExtra("campaign")).getCampaignUrl());
    }

    @Test
    public void pushWithADeepLinkOpensIt() throws Exception {
        Map<String, String> push = registerAndPush("telretra://results");
        EMMAPushNotificationsManager.handleNotification(app, push);
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(EMMAInternalPushActivity.class, tap).create();
        // Setting up the forwarded Activity makes the SDK open the URL. For a non-web address like
        // this one, that is an ACTION_VIEW intent instead of the web view.
        Robolectric.buildActivity(Activity.class, shadowOf(app).getNextStartedActivity()).setup();

        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("telretra://results", link.getDataString());
    }

    @Test
    public void keepAliveAndForeignPayloadsShowNothing() throws Exception {
        // The first payload has the eMMa marker and a keep-alive key. The second has no eMMa key
        // at all.
        Map<String, String> keepAlive = new HashMap<>();
        keepAlive.put("eMMa", "1");
        keepAlive.put("keep-alive", "1");
        EMMAPushNotificationsManager.handleNotification(app, keepAlive);
        Map<String, String> foreign = new HashMap<>();
        foreign.put("id", "7");
        foreign.put("message", "not for EMMA");
        EMMAPushNotificationsManager.handleNotification(app, foreign);

        // The keep-alive reaches the server as an emma_im_alive event. Both handleNotification
        // calls have returned by then, so an empty list means neither payload showed anything.
        await(() -> StandInServer.emma.events.stream().anyMatch(e -> e.get("token").getAsString().equals("emma_im_alive")));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    private Map<String, String> registerAndPush(String url) throws Exception {
        String fcmToken = FirebaseMessaging.getInstance().getToken().getResult();
        await(() -> StandInServer.emma.tokens.containsValue(fcmToken));
        // The token derives from url.hashCode(), so each URL used by a test registers its own
        // token after the Firebase token has reached the server.
        String token = "token-" + url.hashCode();
        EMMAPushNotificationsManager.refreshToken(app, token, EMMAPushType.FCM);
        await(() -> StandInServer.emma.tokens.containsValue(token));
        Map<String, String> push = StandInServer.emma.push(token, "Telretra", "Results ready", url);
        // getNextStartedActivity removes what it returns, and null here means nothing is queued.
        // The next call in a test therefore returns an activity started by the tap.
        assertNull(shadowOf(app).getNextStartedActivity());
        return push;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        EmmaTesting.await(condition);
    }
}
