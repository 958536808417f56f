/*
 * Checks the chat connection's reconnect timer. A fake socket that never reports being connected
 * counts the connect calls it receives. The test sets the connection's last-activity time back by
 * different amounts and advances the main looper between checks.
 */
package com.norrorex.chat.presentation.features.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import io.socket.client.Manager;
import io.socket.client.Socket;
import java.time.Duration;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.norrorex.chat.NorrorexSdkTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatConnectionTest {
    /** A socket that only counts the connects asked of it. */
    static final class CountingSocket extends Socket {
        /**
         * Number of connect() calls; connect does no networking and returns the socket itself.
         */
        int connects;

        CountingSocket() {
            super(new Manager(), "/", null);
        }

        @Override
        public Socket connect() {
            connects++;
            return this;
        }

        @Override
        public boolean connected() {
            // Always disconnected, so only the age of the last activity decides whether a
            // reconnect is made.
            return false;
        }
    }

    @Test
    public void aSilentDisconnectedSocketIsReconnectedAfterThirtySeconds() throws Exception {
        NorrorexSdkTest.signIn("patient-socket");
        ChatConnection connection = new ChatConnection(Robolectric.buildActivity(Activity.class).get());
        CountingSocket socket = new CountingSocket();
        // Puts the fake socket in place directly through the package-visible field.
        connection.socket = socket;

        // Five seconds of silence is under the limit, so idling the looper for a second must bring
        // no connect.
        connection.lastActivityTime = new Date().getTime() - 5_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, socket.connects);

        // Thirty-one seconds is past the thirty-second limit, so the next check must connect
        // exactly once.
        connection.lastActivityTime = new Date().getTime() - 31_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, socket.connects);
    }
}
