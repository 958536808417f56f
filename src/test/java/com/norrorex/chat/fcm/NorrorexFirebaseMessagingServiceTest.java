/*
 * Feeds push payloads to the static NorrorexFirebaseMessagingService.onMessageReceived and checks
 * where each one ends up: a local broadcast on the chat action, a pending-messages notification,
 * or nothing. push wraps a JSON string under the "data" key of a RemoteMessage. listen registers a
 * receiver that collects broadcasts, and stopListening unregisters it after each test. The
 * returned boolean is true for the consultations message and ban pushes checked here, and false
 * for another module or for text that is not JSON. Tests that need a session sign in through
 * NorrorexSdkTest.signIn.
 */
package com.norrorex.chat.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.resources.R;
import com.google.firebase.messaging.RemoteMessage;
import com.norrorex.chat.NorrorexSdkTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorrorexFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> broadcasts = new ArrayList<>();

    private static RemoteMessage push(String data) {
        return new RemoteMessage.Builder("sender").addData("data", data).build();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    private void listen() {
        // Filtering on the chat_broadcast_action string means only chat broadcasts are collected.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter(app.getString(R.string.chat_broadcast_action)));
    }

    @After
    public void stopListening() {
        // LocalBroadcastManager is shared across the process, so unregistering keeps this receiver
        // from collecting broadcasts in later tests.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
    }

    @Test
    public void aNewMessageGoesToTheOpenRoomAndRaisesNoNotification() throws Exception {
        NorrorexSdkTest.signIn("patient-push-1");
        listen();
        // The type is upper-case here while the next test sends it lower-case; room 101 gets the
        // broadcast.
        assertTrue(NorrorexFirebaseMessagingService.onMessageReceived(app,
                push("{\"module\":\"consultations\",\"type\":\"MESSAGE_CREATED\",\"room_id\":101}")));
        // LocalBroadcastManager delivers through the main looper, so the broadcast arrives only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, broadcasts.get(0).getIntExtra("roomId", 0));
        // A message for this room raises the broadcast but no notification.
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void withNoRoomOpenASignedInUserIsNotified() throws Exception {
        NorrorexSdkTest.signIn("patient-push-2");
        // Room 999 with no receiver listening leads to a pending-messages notification, and its
        // channel is created as well.
        NorrorexFirebaseMessagingService.onMessageReceived(app,
                push("{\"module\":\"consultations\",\"type\":\"message_created\",\"room_id\":999}"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(NorrorexFirebaseMessagingService.NOTIFICATION_TYPE_PENDING_MESSAGES));
        assertNotNull(manager.getNotificationChannel(NorrorexFirebaseMessagingService.NOTIFICATION_CHANNEL_ID));
    }

    @Test
    public void banPushesReachTheRoomAndOtherModulesAreLeftAlone() {
        listen();
        // A ban push is handled even without a signed-in user and is broadcast with the banned
        // extra set.
        assertTrue(NorrorexFirebaseMessagingService.onMessageReceived(app, push("{\"module\":\"consultations\",\"type\":\"user_banned\"}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcasts.get(0).getBooleanExtra("banned", false));
        // A different module, or a payload that is not JSON, returns false rather than throwing.
        assertFalse(NorrorexFirebaseMessagingService.onMessageReceived(app, push("{\"module\":\"videocall\",\"type\":\"user_banned\"}")));
        assertFalse(NorrorexFirebaseMessagingService.onMessageReceived(app, push("not json")));
        // Only the ban push produced a broadcast.
        assertEquals(1, broadcasts.size());
        // None of these pushes posts a pending-messages notification.
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NorrorexFirebaseMessagingService.NOTIFICATION_TYPE_PENDING_MESSAGES));
    }
}
