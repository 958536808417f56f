// Stand-in for the OpenTok video SDK's Session (not served here). No media: the session joins the
// one the stand-in server holds (its address is the app's setting opentok_server_url), publishes
// and watches streams there, and calls its listeners back on the main thread.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Session {
    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface StreamPropertiesListener {
        void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio);

        void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo);

        void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height);

        void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType videoType);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            // The server address comes from the app's string resource opentok_server_url followed
            // by sessions/<id>, not from OpenTok's own servers; if that resource is missing,
            // getIdentifier returns 0 and getString throws.
            int id = context.getResources().getIdentifier("opentok_server_url", "string", context.getPackageName());
            return new Session(context.getString(id) + "sessions/" + sessionId, apiKey, sessionId);
        }
    }

    private final String url;
    private final String apiKey;
    private final String sessionId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "session");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Stream> remote = new HashMap<>();
    private SessionListener sessionListener;
    private StreamPropertiesListener propertiesListener;
    private String connectionId;

    private Session(String url, String apiKey, String sessionId) {
        this.url = url;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setStreamPropertiesListener(StreamPropertiesListener listener) {
        propertiesListener = listener;
    }

    public void connect(String token) {
        JsonObject body = new JsonObject();
        body.addProperty("apiKey", apiKey);
        body.addProperty("token", token);
        worker.execute(() -> {
            try {
                connectionId = call("POST", "/connections", body).getAsJsonObject().get("connectionId").getAsString();
            } catch (IOException e) {
                main.post(() -> sessionListener.onError(this, new OpentokError(OpentokError.Domain.SessionErrorDomain,
                        OpentokError.ErrorCode.ConnectionFailed, e.getMessage())));
                return;
            }
            main.post(() -> sessionListener.onConnected(this));
            worker.scheduleWithFixedDelay(this::poll, 0, 200, TimeUnit.MILLISECONDS);
        });
    }

    /** Compares the server's streams of the other connections with the ones already reported. */
    private void poll() {
        JsonElement streams;
        try {
            streams = call("GET", "/streams", null);
        } catch (IOException e) {
            return;
        }
        HashSet<String> gone = new HashSet<>(remote.keySet());
        for (JsonElement element : (JsonArray) streams) {
            Stream now = Stream.from(element.getAsJsonObject());
            if (now.connectionId.equals(connectionId)) continue;
            gone.remove(now.getStreamId());
            Stream before = remote.put(now.getStreamId(), now);
            if (before == null) {
                main.post(() -> sessionListener.onStreamReceived(this, now));
            } else if (propertiesListener != null && before.hasAudio() != now.hasAudio()) {
                main.post(() -> propertiesListener.onStreamHasAudioChanged(this, now, now.hasAudio()));
            } else if (propertiesListener != null && before.hasVideo() != now.hasVideo()) {
                main.post(() -> propertiesListener.onStreamHasVideoChanged(this, now, now.hasVideo()));
            }
        }
        for (String id : gone) {
            Stream stream = remote.remove(id);
            main.post(() -> sessionListener.onStreamDropped(this, stream));
        }
    }

    public void publish(PublisherKit publisher) {
        // No camera or microphone feed is sent; only the publisher's audio and video flags are
        // posted as a stream, and later changes to them go out through update.
        publisher.session = this;
        run(() -> {
            try {
                JsonObject body = publisher.state();
                body.addProperty("connectionId", connectionId);
                String streamId = call("POST", "/streams", body).getAsJsonObject().get("streamId").getAsString();
                publisher.stream = new Stream(streamId, connectionId, publisher.getPublishAudio(), publisher.getPublishVideo());
                main.post(() -> publisher.listener.onStreamCreated(publisher, publisher.stream));
            } catch (IOException e) {
                main.post(() -> publisher.listener.onError(publisher, new OpentokError(OpentokError.Domain.PublisherErrorDomain,
                        OpentokError.ErrorCode.PublisherUnableToPublish, e.getMessage())));
            }
        });
    }

    void update(PublisherKit publisher) {
        run(() -> {
            if (publisher.stream == null) return;
            try {
                call("PUT", "/streams/" + publisher.stream.getStreamId(), publisher.state());
            } catch (IOException ignored) {
            }
        });
    }

    public void unpublish(PublisherKit publisher) {
        Stream stream = publisher.stream;
        publisher.stream = null;
        if (stream == null) return;
        run(() -> {
            try {
                call("DELETE", "/streams/" + stream.getStreamId(), null);
            } catch (IOException ignored) {
            }
            main.post(() -> publisher.listener.onStreamDestroyed(publisher, stream));
        });
    }

    public void subscribe(SubscriberKit subscriber) {
        // No media is fetched: onConnected is only posted to the main thread, while OpenTok's
        // subscriber first connects to the stream's media, and here the subscriber's onError is
        // never called.
        main.post(() -> {
            if (subscriber.listener != null) subscriber.listener.onConnected(subscriber);
        });
    }

    public void unsubscribe(SubscriberKit subscriber) {
        main.post(() -> {
            if (subscriber.listener != null) subscriber.listener.onDisconnected(subscriber);
        });
    }

    /** Work for a connected session; none once it is disconnected. */
    private void run(Runnable work) {
        if (!worker.isShutdown()) worker.execute(work);
    }

    public void disconnect() {
        if (worker.isShutdown()) return;
        worker.execute(() -> {
            try {
                if (connectionId != null) call("DELETE", "/connections/" + connectionId, null);
            } catch (IOException ignored) {
            }
            main.post(() -> sessionListener.onDisconnected(this));
        });
        worker.shutdown();
    }

    /**
     * This is empty here, while OpenTok's onResume resumes the video of the session's publishers
     * and subscribers after the app was paused.
     */
    public void onResume() {
    }

    private JsonElement call(String method, String path, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }
    }
}
