/*
 * Exercises NorrorexSDK end to end against the chat backend of StandInServer and against
 * ChatSocketServer. The areas covered are initialization, authentication, push tokens, the unread
 * count, and the professionals list leading into a chat. SDK callbacks arrive asynchronously, so
 * waitFor polls a condition while idling the main looper. signIn initializes the SDK,
 * authenticates once initialization succeeds, and blocks until authentication reports success. It
 * is public and static so other test classes can sign in the same way. Each sign-in uses its own
 * patient code, and the assertions read the server's recorded requests, ServiceLocator's auth
 * state, or the views of ProfessionalListFragment and ChatActivity.
 */
package com.norrorex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import app.chat.ServiceLocator;
import app.resources.R;
import com.google.gson.JsonArray;
import com.norrorex.chat.presentation.features.chat.ChatActivity;
import com.norrorex.chat.presentation.features.professionals.ProfessionalListFragment;
import com.norrorex.chat.presentation.features.professionals.ProfessionalListListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import standin.ChatSocketServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NorrorexSdkTest {
    /**
     * Callback results in arrival order; tests read the first one.
     */
    private final List<String> outcomes = new ArrayList<>();

    private NorrorexAuthenticateListener listener() {
        return new NorrorexAuthenticateListener() {
            @Override
            public void onSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onFailure(String message) {
                outcomes.add("failure");
            }
        };
    }

    /**
     * Up to 500 rounds of 20 ms, about 10 seconds. Each round idles the main looper so callbacks
     * posted there can change the condition, and the final assertion fails the test if it never
     * became true.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The SDK initialized with an API key and the user signed in, as the app does it. */
    public static void signIn(String code) throws Exception {
        StandInServer.start();
        // Gives the device a fixed ANDROID_ID before the SDK starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        List<String> done = new ArrayList<>();
        NorrorexSDK.initialize(RuntimeEnvironment.getApplication(), "api-key-1", new NorrorexInitListener() {
            @Override
            public void onSuccess() {
                // Authentication is started only inside the init success callback. Both failure
                // callbacks are empty, so a failed sign-in shows up only as waitFor timing out.
                NorrorexSDK.authenticate(code, new NorrorexAuthenticateListener() {
                    @Override
                    public void onSuccess() {
                        done.add(code);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
            }

            @Override
            public void onFailure(String message) {
            }
        });
        waitFor(() -> !done.isEmpty());
    }

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void initializeRegistersTheInstallationWithTheApiKey() throws Exception {
        // The request count is taken before initializing, so the new installation request is found
        // by index even when earlier tests left requests on the server.
        int before = StandInServer.chat.requests.size();
        NorrorexSDK.initialize(RuntimeEnvironment.getApplication(), "api-key-1", new NorrorexInitListener() {
            @Override
            public void onSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onFailure(String message) {
                outcomes.add("failure");
            }
        });
        waitFor(() -> !outcomes.isEmpty());

        assertEquals("success", outcomes.get(0));
        assertNotNull(NorrorexSDK.getInstance());
        standin.Backend.Request request = StandInServer.chat.requests.get(before);
        assertEquals("/installations", request.path);
        assertEquals("api-key-1", request.header("X-API-Key"));
        // The installation UUID is generated, so only a non-empty value is checked.
        assertTrue(request.json().getAsJsonObject().get("installation_uuid").getAsString().length() > 0);
    }

    @Test
    public void authenticateKeepsTheSessionAndDeAuthenticateEndsIt() throws Exception {
        signIn("patient-1");
        assertTrue(ServiceLocator.getAuthHelper().isAuthenticated());

        NorrorexSDK.getInstance().registerPushToken("push-1");
        waitFor(() -> StandInServer.chat.pushTokens.containsValue("push-1"));
        // The latest request carries a bearer token built from the patient code: "patient-1" gives
        // "Bearer tok-patient-1".
        assertEquals("Bearer tok-patient-1", StandInServer.chat.requests.get(StandInServer.chat.requests.size() - 1).header("Authorization"));

        NorrorexSDK.deAuthenticate();
        waitFor(() -> !ServiceLocator.getAuthHelper().isAuthenticated());
        // After de-authentication the push token is no longer held by the server.
        assertFalse(StandInServer.chat.pushTokens.containsValue("push-1"));
    }

    @Test
    public void aWrongCodeFailsTheAuthentication() throws Exception {
        signIn("patient-2");
        // A blank code sent after a successful sign-in must still report failure through the
        // listener.
        NorrorexSDK.authenticate(" ", listener());
        waitFor(() -> !outcomes.isEmpty());
        assertEquals("failure", outcomes.get(0));
    }

    @Test
    public void theUnreadCountSumsThePendingMessages() throws Exception {
        signIn("patient-3");
        List<Integer> counts = new ArrayList<>();
        NorrorexSDK.getInstance().getUnreadMessagesCount(counts::add);
        waitFor(() -> !counts.isEmpty());
        // A newly signed-in patient has no pending messages, so the count is 0.
        assertEquals(0, (int) counts.get(0));
    }

    @Test
    public void aSignedInUserSeesTheProfessionalsAndChatsWithOne() throws Exception {
        signIn("patient-4");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProfessionalListFragment fragment = new ProfessionalListFragment();
        List<String> events = new ArrayList<>();
        fragment.setProfessionalListListener(new ProfessionalListListener() {
            @Override
            public void onUnreadMessageCountChange(Integer unreadMessageCount) {
                events.add("unread " + unreadMessageCount);
            }

            @Override
            public boolean onProfessionalClick(long professionalId, String professionalRolName, boolean isOnline) {
                events.add("click " + professionalId + " " + professionalRolName + " " + isOnline);
                return true;
            }

            @Override
            public void onListLoaded() {
                events.add("loaded");
            }
        });
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.requireView().findViewById(R.id.professional_list);
        waitFor(() -> events.contains("loaded"));
        // Gives the list a size and bounds like a displayed list before its rows are built and
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The server offers two professionals; the first row's R.id.a6 text holds the name.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ana García", ((TextView) row.findViewById(R.id.a6)).getText().toString());

        row.performClick();
        // The listener receives the first row's id 1, its role and its online flag, and a
        // ChatActivity start is then recorded on the host.
        assertTrue(events.contains("click 1 General practitioner true"));
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        // Launching with the recorded intent gives ChatActivity the same extras the fragment set.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        ChatActivity activity = controller.get();
        // The send button is only checked once it is enabled, so the message is sent after the
        // chat is ready.
        waitFor(() -> activity.findViewById(R.id.chat_send).isEnabled());
        assertEquals("Ana García", ((TextView) activity.findViewById(R.id.chat_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.chat_input)).setText("I have a headache");
        activity.findViewById(R.id.chat_send).performClick();

        waitFor(() -> {
            // The socket server adds events from its own thread, so the list is read under its
            // lock; the event must be "message" with this text and room 101.
            synchronized (ChatSocketServer.received) {
                return ChatSocketServer.received.stream().anyMatch(e -> e.get(0).getAsString().equals("message")
                        && e.get(1).getAsString().equals("I have a headache") && e.get(2).getAsInt() == 101);
            }
        });
        RecyclerView messages = activity.findViewById(R.id.chat_messages);
        // Waits until the message list holds two items and the one at position 1 has view type 0,
        // then lays the list out so that row's view holder exists.
        waitFor(() -> messages.getAdapter().getItemCount() == 2 && messages.getAdapter().getItemViewType(1) == 0);
        messages.measure(0, 0);
        messages.layout(0, 0, 480, 1600);
        TextView reply = messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.messageText);
        assertTrue(reply.getText().toString().contains("could you tell me more"));
        controller.destroy();
    }
}
