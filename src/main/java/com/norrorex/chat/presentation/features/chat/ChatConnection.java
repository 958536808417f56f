/*
 * Wraps a Socket.IO client for one chat screen. connect() builds the socket with the token from
 * the token store, registers listeners that turn incoming events into calls on callback objects,
 * and casts each callback to a ChatActivity handler type. Seven of these listeners are registered
 * only when their callback is non-null at connect time, so callbacks must be assigned before
 * connect(). The connected flag is set by ready, enterRoom and markConnected events and cleared on
 * disconnect, and sendFile and sendImage check it. A watchdog started in the constructor checks
 * every second and calls socket.connect() once the socket has been down with no connection event
 * for over 30 seconds.
 */
package com.norrorex.chat.presentation.features.chat;

import app.FileMetadata;
import app.chat.ServiceLocator;
import app.resources.R;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

public final class ChatConnection {
    public final Activity activity;

    public final String jwt;

    /**
     * Stays null until connect() creates it; an already assigned socket is reused there.
     */
    public Socket socket = null;
    public MessageCallback messageCallback;
    public TypingCallback typingCallback;
    public RoomIdCallback roomIdCallback;
    public EnterRoomCallback enterRoomCallback;
    public MessageStatusCallback messageStatusCallback;
    public MessageListCallback messageListCallback;
    public MessageDeletedCallback messageDeletedCallback;
    public RoomDecisionCallback roomDecisionCallback;
    public DisconnectCallback disconnectCallback;
    public ReadyCallback readyCallback;
    /**
     * Cleared by disconnectListener, which lets the next ready event fire readyCallback again.
     */
    public boolean connected = false;
    /**
     * sendStopTyping emits only while this is true and then clears it, so repeated calls emit
     * stopTyping at most once.
     */
    public boolean typingSent = false;
    /**
     * sendStopTyping removes everything pending on this handler, including any posted
     * StopTypingTask.
     */
    public final Handler typingHandler = new Handler();
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the constructor must run
     * on a thread that has one.
     */
    public final Handler timeoutHandler = new Handler();
    /**
     * Nothing in this class resets it, so every connect() after the first returns at once.
     */
    public boolean started = false;
    /**
     * Epoch millis of the last connecting, reconnecting, connect or disconnect event; starting at
     * 0 lets the watchdog's 30-second test pass on its first tick.
     */
    public long lastActivityTime = 0;

    private void onConnecting(Object[] args) {
        lastActivityTime = new Date().getTime();
    }

    private void onReconnecting(Object[] args) {
        lastActivityTime = new Date().getTime();
    }

    private void onConnect(Object[] args) {
        lastActivityTime = new Date().getTime();
    }

    public final Emitter.Listener connectingListener = args -> onConnecting(args);
    public final Emitter.Listener reconnectingListener = args -> onReconnecting(args);
    public final Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            lastActivityTime = new Date().getTime();
            ChatConnection.this.connected = false;
            if (ChatConnection.this.disconnectCallback != null) {
                ((ChatActivity.DisconnectHandler) ChatConnection.this.disconnectCallback).onDisconnected();
            }
        }
    };

    public final Emitter.Listener readyListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            // Ignores repeated ready events while already connected, so onReady runs once per
            // connection.
            if (!ChatConnection.this.connected) {
                ChatConnection.this.connected = true;
                if (ChatConnection.this.readyCallback != null) {
                    ((ChatActivity.ReadyHandler) ChatConnection.this.readyCallback).onReady();
                }
            }
        }
    };

    public long lastDoctorListUpdateTime = 0;
    // Only records the time, at most once per second
    private void throttleDoctorUpdate(Object[] args) {
        try {
            // Example: with the last update at T, a call at T+500 fails T+1000 < T+500, and a call
            // at T+1001 records the new time.
            if (lastDoctorListUpdateTime + 1000 < System.currentTimeMillis()) {
                lastDoctorListUpdateTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final Emitter.Listener doctorListChangedListener = args -> throttleDoctorUpdate(args);


    public final Emitter.Listener messageListener = new Emitter.Listener() {
        @Override
        public final void call(Object... args) {
            // The cast sits outside the try, so a payload that is not a JSONObject throws to the
            // emitter.
            JSONObject payload = (JSONObject) args[0];
            try {
                if (payload.has("roomId")) {
                    // A message carrying roomId first clears that room's typing indicator through
                    // the stop-typing handler, then is delivered; payloads without roomId are
                    // dropped.
                    if (roomIdCallback != null) {
                        int roomId = payload.getInt("roomId");
                        ((ChatActivity.StopTypingHandler) roomIdCallback).onStopTyping(roomId);
                    }
                    if (messageCallback != null) {
                        ((ChatActivity.MessageHandler) messageCallback).onMessage(payload);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public final Emitter.Listener typingListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            try {
                JSONObject jSONObject = (JSONObject) objArr[0];
                if (jSONObject.has("roomId")) {
                    int roomId = jSONObject.getInt("roomId");
                    if (typingCallback != null) {
                        ((ChatActivity.TypingHandler) typingCallback).onTyping(roomId);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public final Emitter.Listener stopTypingListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            try {
                JSONObject jSONObject = (JSONObject) objArr[0];
                if (jSONObject.has("roomId")) {
                    int roomId = jSONObject.getInt("roomId");
                    if (roomIdCallback != null) {
                        ((ChatActivity.StopTypingHandler) roomIdCallback).onStopTyping(roomId);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public final Emitter.Listener markConnectedListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            try {
                connected = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public final Emitter.Listener enterRoomListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            try {
                connected = true;

                if (enterRoomCallback != null) {
                    // The payload must be a boxed Integer; any other type throws
                    // ClassCastException into the catch below, after connected has already been
                    // set.
                    int roomId = (Integer) objArr[0];
                    ((ChatActivity.EnterRoomHandler) enterRoomCallback).onEnterRoom(roomId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public final Emitter.Listener messageListListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            try {
                final JSONArray list = (JSONArray) objArr[0];
                if (messageListCallback != null) {
                    ((ChatActivity.MessageListHandler) messageListCallback).onMessageList(list);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public final Emitter.Listener roomAcceptedListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            // There is no try/catch here, so a payload that is not JSONObject throws to the caller.
            final int roomId = ((JSONObject) objArr[0]).optInt("room_id");
            if (roomDecisionCallback != null) {
                ((ChatActivity.RoomStatusHandler) roomDecisionCallback).onRoomStatus(roomId, "accepted");
            }
        }
    };
    public final Emitter.Listener roomRejectedListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            // optInt returns 0 when room_id is absent or not numeric. Note the snake_case key,
            // unlike roomId elsewhere, and the status string "blocked".
            final int roomId = ((JSONObject) objArr[0]).optInt("room_id");
            if (roomDecisionCallback != null) {
                ((ChatActivity.RoomStatusHandler) roomDecisionCallback).onRoomStatus(roomId, "blocked");
            }
        }
    };
    public final Emitter.Listener messageStatusListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            // As in messageListener, this cast is outside the try and can throw to the emitter.
            JSONObject messageDataResponse = (JSONObject) objArr[0];
            try {
                if (messageStatusCallback != null) {
                    ((ChatActivity.MessageStatusHandler) messageStatusCallback).onMessageStatus(messageDataResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public final Emitter.Listener messageDeletedListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objArr) {
            try {
                final JSONObject json = (JSONObject) objArr[0];

                if (messageDeletedCallback != null) {
                    ((ChatActivity.MessageDeletedHandler) messageDeletedCallback).onMessageDeleted(json);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public ChatConnection(Activity activity) {
        this.activity = activity;
        // The token is read once here, and both connect() and the watchdog use this copy.
        this.jwt = ServiceLocator.getTokenStore().getJwt();
        // Every second: reconnect when the socket has been down for over 30 seconds
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With a null token the watchdog never reconnects but keeps rescheduling itself.
                if (jwt != null) {
                    if (socket != null && !socket.connected()) {
                        // Example: last activity at 100000 ms and a tick at 130001 ms gives 130000
                        // < 130001, so connect() is called.
                        if (lastActivityTime + 30000 < new Date().getTime()) {
                            socket.connect();
                        }
                    }
                }
                // Reposted on every tick whatever the checks above decided, so the poll keeps
                // running.
                timeoutHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    public static void noOpOne(Object[] args) {
    }

    public static void noOpTwo(Object[] args) {
    }

    public static void noOpThree(Object[] args) {
    }

    public static void noOpFour(Object[] args) {
    }

    public static void noOpFive(Object[] args) {
    }

    public static void noOpSix(Object[] args) {
    }

    /**
     * When posted to typingHandler, it is removed by sendStopTyping's
     * removeCallbacksAndMessages(null) before it can run.
     */
    public final class StopTypingTask implements Runnable {
        public final int roomId;

        @Override
        public final void run() {
            sendStopTyping(this.roomId);
        }

        public StopTypingTask(int roomId) {
            this.roomId = roomId;
        }
    }


    /**
     * Returns a new random local id when the emit is reached, and null when not connected or when
     * any step before the id fails. The whole file is read into memory and sent as one base64
     * string.
     */
    public final String sendFile(int roomId, Uri uri) {
        String localMessageId = null;
        if (connected && this.socket != null) {
            // Sends any pending stopTyping before the file, so the room's typing state is cleared
            // first.
            sendStopTyping(roomId);
            try {
                byte[] fileData = null;
                try (InputStream iStream = activity.getContentResolver().openInputStream(uri)) {
                    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

                    int bufferSize = 1024 * 16;
                    byte[] buffer = new byte[bufferSize];

                    int len = 0;
                    // Copies in 16 KB chunks until read returns -1; the resource statement closes
                    // the stream.
                    while ((len = iStream.read(buffer, 0, buffer.length)) != -1) {
                        byteBuffer.write(buffer, 0, len);
                    }

                    byteBuffer.flush();

                    fileData = byteBuffer.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final String file64 = Base64.encodeToString(fileData, Base64.NO_WRAP);
                localMessageId = UUID.randomUUID().toString();
                // Argument order is data, room, local id, kind ("file"), metadata; sendImage emits
                // the same shape with "image".
                socket.emit("message", file64, roomId, localMessageId, "file", FileMetadata.fromUri(activity, uri));
                Objects.toString(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return localMessageId;
    }

    public final String sendImage(int roomId, String imageUri, String metadataJson) {
        String localMessageId = null;
        if (connected && socket != null) {
            sendStopTyping(roomId);
            // imageUri is opened as a file-system path, because RandomAccessFile takes a path, not
            // a content URI.
            try (RandomAccessFile f = new RandomAccessFile(imageUri, "r")) {
                // The buffer is sized to the whole file, cast to int, and filled by a single read.
                byte[] b = new byte[(int) f.length()];
                f.read(b);
                final String image64 = Base64.encodeToString(b, Base64.NO_WRAP);
                localMessageId = UUID.randomUUID().toString();
                socket.emit("message", image64, roomId, localMessageId, "image", metadataJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return localMessageId;
    }

    /**
     * Creates the socket if needed, registers the listeners, then connects it, or reports
     * readiness at once if it is already connected. The started guard keeps this from running
     * twice.
     */
    public final void connect() {
        if (this.started) {
            return;
        }
        this.started = true;
        if (socket == null) {
            try {
                IO.Options options = new IO.Options();
                // forceNew gives this socket its own connection, and reconnects retry every 5
                // seconds with no practical attempt limit.
                options.forceNew = true;
                options.reconnection = true;
                options.reconnectionDelay = 5000;
                options.reconnectionDelayMax = 5000;
                options.reconnectionAttempts = Integer.MAX_VALUE;
                // The configured socket URL gets the token as a jwt query parameter, for example
                // base "U" and token "t" give "U?jwt=t".
                socket = IO.socket(String.format(ServiceLocator.getString(R.string.norrorex_socket_url) + "?jwt=%s", jwt), options);
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }
        socket.on("connecting", connectingListener);
        socket.on("reconnecting", reconnectingListener);
        socket.on("disconnect", disconnectListener);
        socket.on("ready", readyListener);
        socket.on("doctorListChanged", doctorListChangedListener);
        // Conditional registration: a callback assigned after connect() never receives its event.
        if (messageCallback != null) {
            socket.on("message", messageListener);
        }
        if (typingCallback != null) {
            socket.on("typing", typingListener);
        }
        if (roomIdCallback != null) {
            socket.on("stopTyping", stopTypingListener);
        }
        if (enterRoomCallback != null) {
            socket.on("enterRoom", enterRoomListener);
        }
        if (messageListCallback != null) {
            socket.on("messageList", messageListListener);
        }
        if (messageStatusCallback != null) {
            socket.on("messageStatus", messageStatusListener);
        }
        if (messageDeletedCallback != null) {
            socket.on("message_deleted", messageDeletedListener);
        }
        socket.on("room_accepted", roomAcceptedListener);
        socket.on("room_rejected", roomRejectedListener);
        socket.on("connect", args -> onConnect(args));
        // Lifecycle and error events get listeners that do nothing, so they are received without
        // any effect.
        socket.on("connect_error", new NoOpListener());
        socket.on("connect_timeout", new NoOpListener());
        socket.on("reconnect", new NoOpListener());
        socket.on("reconnect_attempt", new NoOpListener());
        socket.on("reconnect_error", new NoOpListener());
        socket.on("reconnect_failed", new NoOpListener());
        socket.on("error", args -> {
            Objects.toString(args[0]);
        });

        // A reused socket that is already connected gets no connect call and no fresh ready event,
        // so readyCallback is invoked directly; the connected flag is left as it is.
        if (socket.connected()) {
            if (this.readyCallback != null) {
                ((ChatActivity.ReadyHandler) this.readyCallback).onReady();
            }
        } else {
            socket.connect();
        }
    }

    public final void sendStopTyping(int roomId) {
        // Pending typing work is cancelled even when no stopTyping is emitted below.
        typingHandler.removeCallbacksAndMessages(null);
        if (socket != null && typingSent) {
            typingSent = false;
            socket.emit("stopTyping", roomId);
        }
    }

    public interface DisconnectCallback {
    }

    public interface ReadyCallback {
    }

    public interface MessageCallback {
    }

    public interface TypingCallback {
    }

    public interface RoomIdCallback {
    }

    public interface EnterRoomCallback {
    }

    public interface RoomDecisionCallback {
    }

    public interface MessageListCallback {
    }

    public interface MessageStatusCallback {
    }

    public interface MessageDeletedCallback {
    }
}
