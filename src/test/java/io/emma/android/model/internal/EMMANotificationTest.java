/*
 * Checks that EMMANotification's builder parses the raw JSON params and action buttons it is
 * given. It also checks that these values and the open activity survive a marshall and unMarshall
 * round trip through EMMAParcelableUtils with the notification's CREATOR. Malformed JSON must give
 * no params and an empty button list, not an exception.
 */
package io.emma.android.model.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.emma.android.utils.EMMAParcelableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EMMANotificationTest {

    @Test
    public void payloadParamsAndButtonsAreParsedAndSurviveTheIntentExtra() {
        EMMANotification sent = new EMMANotification.Builder("12", "https://promo.example", "Hi", "tag", null, null)
                .setRawParams("{\"section\":\"results\"}")
                .setRawActionButtons("[{\"id\":\"b1\",\"text\":\"Open\",\"act\":\"telretra://results\"}]")
                .setActivityForOpen(Activity.class)
                .build();

        // The round trip rebuilds the notification from its parcelled bytes, so each value read
        // below must have been written and read back by the parcel code.
        EMMANotification received = EMMAParcelableUtils.unMarshall(EMMAParcelableUtils.marshall(sent), EMMANotification.CREATOR);

        assertEquals("results", received.getParams().get("section"));
        assertEquals("telretra://results", received.getActionButtonAtIndex(0).getAction());
        // Index -1 and index 1 both fall outside the single parsed button, and both give null
        // rather than throwing.
        assertNull(received.getActionButtonAtIndex(-1));
        assertNull(received.getActionButtonAtIndex(1));
        assertEquals(Activity.class, received.getActivityToExecute());
        assertEquals(sent.getSystemTag(), received.getSystemTag());
        assertEquals(sent.getSystemId(), received.getSystemId());
    }

    @Test
    public void malformedParamsAndButtonsGiveNone() {
        EMMANotification notification = new EMMANotification.Builder("13", null, "Hi", null, null, null)
                .setRawParams("not json").setRawActionButtons("[oops").build();

        // Unparsable params give null, but unparsable buttons give an empty list, so callers must
        // handle both shapes.
        assertNull(notification.getParams());
        assertTrue(notification.getActionButtons().isEmpty());
    }
}
