package com.norrorex.ophiuchus.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.norrorex.ophiuchus.videocall.domain.models.IncomingCall;
import com.norrorex.ophiuchus.videocall.fcm.VideoCallFirebaseMessagingService;
import com.norrorex.ophiuchus.videocall.service.IncomingCallNotificationService;
import com.norrorex.ophiuchus.videocall.ui.VideoCallActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import standin.VideoCallBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Event names from the module's local broadcasts, in arrival order; one test asserts the full
     * sequence.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        StandInServer.start();
        // The token type and token given here come back joined in the Authorization header the
        // server receives, "Bearer jwt-1".
        VideoCallClient.INSTANCE.init(app, "Bearer", "jwt-1");
        // The client is a singleton that outlives a test, so a call left in progress by an earlier
        // test is cleared here.
        VideoCallClient.INSTANCE.setCallInProgress(false);
        // The host's screen that a finished call brings back.
        VideoCallClient.INSTANCE.setReturnIntent(new Intent(Intent.ACTION_MAIN).setPackage(app.getPackageName()));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getStringExtra("event"));
            }
        }, new IntentFilter(app.getString(R.string.mediquovc_broadcast_on_event)));
        // A call rings on a locked phone (Robolectric's unlocked keyguard rejects the call screen's
        // dismiss request without a callback).
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
    }

    /** The stand-in server asks for a call; its push reaches the module as FCM would hand it on. */
    private VideoCallBackend.Call push(String type) {
        // requestCall returns the push payload as JSON text; it is passed on unchanged under the
        // "data" key.
        String data = StandInServer.videoCall.requestCall(type, "Dr Ada");
        VideoCallFirebaseMessagingService.Companion.onMessageReceived(new RemoteMessage.Builder("app").addData("data", data).build());
        // Pulls the call's uuid out of the JSON text: for a payload containing "uuid":"c-1" the
        // capture yields c-1. Without a uuid the whole string would come back and be used as the
        // key.
        String uuid = data.replaceAll(".*\"uuid\":\"([^\"]+)\".*", "$1");
        // The server-side call object, whose state field the tests poll.
        return StandInServer.videoCall.calls.get(uuid);
    }

    private IncomingCallNotificationService runService(Intent intent) {
        // create and then startCommand with flags 0 and start id 1, as the system would start the
        // service.
        return Robolectric.buildService(IncomingCallNotificationService.class, intent).create().startCommand(0, 1).get();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds. Each round sleeps 50 ms of real time for background requests and
        // advances the main looper 100 ms for posted work. A condition thus gets about 5 s of real
        // time and 10 s of looper time before the final assert fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private Notification ring() {
        // Consumes the next started service; the push handler must have started the notification
        // service with the call_requested action.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("call_requested", start.getAction());
        runService(start);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken as the ringing one.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aRequestedCallRingsWithAnswerAndDecline() {
        push("video");

        Notification notification = ring();
        // It rings as a call: call category, and the insistent flag that keeps repeating its
        // sound.
        assertEquals(Notification.CATEGORY_CALL, notification.category);
        assertTrue((notification.flags & Notification.FLAG_INSISTENT) != 0);
        // Decline is the first action and Answer the second; later tests pick actions by these
        // indexes.
        assertEquals("Decline", notification.actions[0].title.toString());
        assertEquals("Answer", notification.actions[1].title.toString());
        // The service also starts the call screen itself.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), screen.getComponent().getClassName());

        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, screen).setup().get();
        assertEquals("Incoming video call…", ((TextView) activity.findViewById(R.id.call_state)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_pickup_action).getVisibility());
    }

    @Test
    public void answeringFromTheNotificationJoinsTheCallAndHangingUpEndsIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        VideoCallBackend.Call call = push("video");
        Notification notification = ring();

        // Runs the Answer action's saved intent through the service, as the system would when the
        // action is tapped.
        runService(shadowOf(notification.actions[1].actionIntent).getSavedIntent());
        Intent screen = shadowOf(app).getNextStartedActivity();
        // Answering from the notification opens the screen with pick_up set to true.
        assertTrue(screen.getBooleanExtra("pick_up", false));
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, screen).setup().get();
        ViewGroup remote = activity.findViewById(R.id.subscriber_container);
        // Joined means the server saw the pick-up and one remote stream view was added.
        waitFor(() -> call.state.equals("picked_up") && remote.getChildCount() == 1);
        assertTrue(remote.getChildAt(0).getContentDescription().toString().startsWith("stream-"));
        // The pick-up request carried the credentials given to init.
        assertEquals("Bearer jwt-1", StandInServer.videoCall.requests.stream()
                .filter(r -> r.path.endsWith(call.uuid + "/pick-up")).findFirst().get().header("Authorization"));

        // Requests are counted before hanging up, so the check below sees only those made
        // afterwards.
        int before = StandInServer.videoCall.requests.size();
        activity.findViewById(R.id.btn_hangup_action).performClick();
        waitFor(() -> activity.findViewById(R.id.content_evaluate_call).getVisibility() == View.VISIBLE);
        assertEquals("hung_up", call.state);
        // The whole event sequence in order: ringing, answering, showing the call, hanging up and
        // showing the rating view.
        assertEquals(List.of("CallRequested", "PickUp", "CallView", "HangUp", "RatingView"), events);
        // The pause gives any late extra request time to arrive before checking that the hang-up
        // made exactly one call request.
        Thread.sleep(300);
        assertEquals(1, StandInServer.videoCall.requests.subList(before, StandInServer.videoCall.requests.size()).stream()
                .filter(r -> r.path.startsWith("/v1/calls/")).count());
    }

    @Test
    public void rejectingOnTheCallScreenSendsThePermissionStateAndCloses() throws Exception {
        // Only the microphone is granted, so the rejection reports audio true and video false.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VideoCallBackend.Call call = push("video");
        ring();
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // Hanging up a call not yet answered rejects it and closes the screen.
        activity.findViewById(R.id.btn_hangup_action).performClick();
        waitFor(activity::isFinishing);
        assertEquals("rejected", call.state);
        assertEquals("{\"permissions\":{\"audio\":true,\"video\":false}}", call.rejectBody.toString());
    }

    @Test
    public void decliningFromTheNotificationRejectsAndStopsRinging() throws Exception {
        // An audio call with no permissions granted, so declining reports both as false.
        VideoCallBackend.Call call = push("audio");
        Notification notification = ring();

        IncomingCallNotificationService service = runService(shadowOf(notification.actions[0].actionIntent).getSavedIntent());
        waitFor(() -> call.state.equals("rejected"));
        assertEquals("{\"permissions\":{\"audio\":false,\"video\":false}}", call.rejectBody.toString());
        // Declining also leaves no foreground notification, which stops the ringing.
        assertNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void theProfessionalLeavingEndsAnAnsweredAudioCall() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        VideoCallBackend.Call call = push("audio");
        ring();
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // An audio call shows different ringing text from a video call.
        assertEquals("Incoming call…", ((TextView) activity.findViewById(R.id.call_state)).getText().toString());

        activity.findViewById(R.id.btn_pickup_action).performClick();
        ViewGroup remote = activity.findViewById(R.id.subscriber_container);
        waitFor(() -> call.state.equals("picked_up") && remote.getChildCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_mic_action).getVisibility());

        // The professional leaves on the server side; the screen learns of it with no user action,
        // drops the remote view and shows the end.
        StandInServer.videoCall.leave(call.uuid);
        waitFor(() -> call.state.equals("hung_up") && remote.getChildCount() == 0);
        assertEquals("Call ended", ((TextView) activity.findViewById(R.id.call_state)).getText().toString());
    }

    @Test
    public void aCallRejectedOverTheChatSocketClosesTheRingingScreen() {
        String data = StandInServer.videoCall.requestCall("video", "Dr Ada");
        // The call arrives through the client's handler directly instead of through a push.
        VideoCallClient.INSTANCE.handleIncomingCall(new Gson().fromJson(data, IncomingCall.class));
        ring();
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // The same payload with only its type changed to call_rejected, so it targets the same
        // ringing call.
        VideoCallClient.INSTANCE.handleIncomingCall(new Gson().fromJson(data.replace("call_requested", "call_rejected"), IncomingCall.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Call rejected", ((TextView) activity.findViewById(R.id.call_state)).getText().toString());
        // The screen stays a moment on the rejected text and is finishing after two seconds of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushesOfOtherKindsAreLeftAlone() {
        VideoCallFirebaseMessagingService.Companion.onMessageReceived(new RemoteMessage.Builder("app")
                .addData("data", "{\"type\":\"message_created\",\"module\":\"consultations\"}").build());
        // A push of another type starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theCallScreenToldOfConnectivityChanges() {
        push("video");
        ring();
        Robolectric.buildActivity(VideoCallActivity.class, shadowOf(app).getNextStartedActivity()).setup();

        // A connectivity broadcast while the call screen is open shows a toast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connection restored", ShadowToast.getTextOfLatestToast());
    }
}
