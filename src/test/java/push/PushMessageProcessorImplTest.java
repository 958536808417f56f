/*
 * Tests PushMessageProcessorImpl with a NoOpPushHandler for EMMA and a NorrorexPushHandler backed
 * by SharedPreferencesStore. A JSON payload with room_id, organization.api_key and professional.id
 * parses as NORROREX. It is built into a PushNotification whose id comes from the handler's
 * buildIdFromString on the api key. EMMA maps, null, incomplete payloads and ParsedPush.NONE must
 * give invalid results or null. The last test posts two notifications and checks that processing a
 * NORROREX open removes only the one under that id.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.norrorex.NoOpPushHandler;
import app.norrorex.NorrorexPushHandler;
import app.prefs.SharedPreferencesStore;
import mapper.EmmaPushNotificationMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageProcessorImplTest {
    private Context context;
    private NorrorexPushHandler norrorex;
    private PushMessageProcessorImpl processor;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        norrorex = new NorrorexPushHandler(context, new SharedPreferencesStore(context));
        processor = new PushMessageProcessorImpl(context, new NoOpPushHandler(context, new EmmaPushNotificationMapper()), norrorex);
    }

    private static JSONObject chatPush() throws Exception {
        // organization.api_key is the value expected in push.data, and it is also what the
        // notification id is derived from.
        return new JSONObject("{\"room_id\":7,\"organization\":{\"api_key\":\"key-1\"},\"professional\":{\"id\":3}}");
    }

    @Test
    public void chatPushIsParsedAndBuiltByTheNorrorexHandler() throws Exception {
        assertEquals(ParsedPush.NORROREX, processor.parse(chatPush()));
        PushNotification push = processor.buildNotification(ParsedPush.NORROREX, "m1", chatPush());
        assertEquals(ParsedPush.NORROREX, push.source);
        assertEquals("key-1", push.data.get("api_key"));
        // The id is not a fixed number but whatever buildIdFromString gives for "key-1", the same
        // value the cancel test posts under.
        assertEquals(norrorex.buildIdFromString("key-1"), push.id);
        assertEquals(context.getString(com.telretra.app.R.string.push_message), push.text);
    }

    @Test
    public void emmaAndIncompletePushesAreNotValid() throws Exception {
        Map<String, String> emma = new HashMap<>();
        emma.put("eMMa", "1");
        emma.put("message", "Hello");
        assertTrue(processor.isEmmaPush(emma));
        // An EMMA push has no "data" payload, so the service hands null on.
        assertFalse(processor.parse(null).isValid());
        // A map whose only entry is "data", holding the chat JSON, does not count as an EMMA push.
        assertFalse(processor.isEmmaPush(Collections.singletonMap("data", chatPush().toString())));
        // An organization without api_key makes the payload invalid even though room_id is
        // present.
        assertFalse(processor.parse(new JSONObject("{\"room_id\":7,\"organization\":{}}")).isValid());
        assertNull(processor.buildNotification(ParsedPush.NONE, "m2", new JSONObject("{}")));
    }

    @Test
    public void openingTheChatTakesItsNotificationAway() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new android.app.NotificationChannel("c", "c", NotificationManager.IMPORTANCE_HIGH));
        Notification shown = new NotificationCompat.Builder(context, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // One notification is posted under the chat's id and one under 5. After process only the
        // chat's may be gone, so exactly one must remain, and it must be number 5.
        manager.notify(norrorex.buildIdFromString("key-1"), shown);
        manager.notify(5, shown);

        processor.process(ParsedPush.NORROREX, Collections.singletonMap("api_key", "key-1"));

        assertEquals(1, shadowOf(manager).size());
        assertTrue(shadowOf(manager).getNotification(5) != null);
    }
}
