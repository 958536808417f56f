// Stand-in server: the video-call API (/videocall/v1/calls/{uuid}/pick-up|hang-up|reject) and the
// video SDK's session server (/videocall/sessions/...), holding calls and sessions in memory. A run
// or test asks it for a call (requestCall), hands the push data it returns to the app as FCM
// would, and reads back what the app told the API.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class VideoCallBackend extends Backend {
    /** A call as the API knows it: requested, then picked_up, rejected or hung_up. */
    public static final class Call {
        public final String uuid;
        public final String sessionId;
        public String state = "requested";
        public JsonElement rejectBody;

        Call(String uuid, String sessionId) {
            this.uuid = uuid;
            this.sessionId = sessionId;
        }
    }

    /** A video session: its token, its connections and the streams published in it. */
    private static final class VideoSession {
        final String token;
        final Map<String, JsonObject> streams = new LinkedHashMap<>();

        VideoSession(String token) {
            this.token = token;
        }
    }

    public final Map<String, Call> calls = new HashMap<>();
    private final Map<String, VideoSession> sessions = new HashMap<>();
    private int next;

    /**
     * Opens a video session in which the professional already publishes, and returns the push data
     * (the "data" value of the FCM message) of a call of the given type ("video" or "audio") in it.
     */
    public synchronized String requestCall(String type, String professionalName) {
        String uuid = "call-" + ++next;
        Call call = new Call(uuid, "session-" + next);
        VideoSession session = new VideoSession("token-" + next);
        addStream(session, "professional-" + next, true, "video".equals(type));
        sessions.put(call.sessionId, session);
        calls.put(uuid, call);
        JsonObject json = new JsonObject();
        json.addProperty("type", "call_requested");
        json.addProperty("module", "consultations");
        JsonObject c = new JsonObject();
        c.addProperty("room_id", next);
        c.addProperty("type", type);
        c.addProperty("uuid", uuid);
        c.addProperty("session_id", call.sessionId);
        c.addProperty("token", session.token);
        json.add("call", c);
        JsonObject professional = new JsonObject();
        professional.addProperty("hash", "pro-" + next);
        professional.addProperty("name", professionalName);
        json.add("professional", professional);
        return json.toString();
    }

    /** The professional leaves the call's session: its streams end. */
    public synchronized void leave(String uuid) {
        sessions.get(calls.get(uuid).sessionId).streams.values().removeIf(s -> s.get("connectionId").getAsString().startsWith("professional-"));
    }

    private String addStream(VideoSession session, String connectionId, boolean hasAudio, boolean hasVideo) {
        String streamId = "stream-" + ++next;
        JsonObject stream = new JsonObject();
        stream.addProperty("streamId", streamId);
        stream.addProperty("connectionId", connectionId);
        stream.addProperty("hasAudio", hasAudio);
        stream.addProperty("hasVideo", hasVideo);
        session.streams.put(streamId, stream);
        return streamId;
    }

    @Override
    protected Reply route(Request request) {
        String[] p = request.path.substring(1).split("/");
        if (p.length == 4 && p[0].equals("v1") && p[1].equals("calls") && request.method.equals("POST")) {
            Call call = calls.get(p[2]);
            if (request.header("Authorization") == null || request.header("Authorization").isBlank()) return json(401, new JsonObject());
            if (call == null) return notFound();
            switch (p[3]) {
                case "pick-up": call.state = "picked_up"; break;
                case "hang-up": call.state = "hung_up"; break;
                case "reject": call.state = "rejected"; call.rejectBody = request.json(); break;
                default: return notFound();
            }
            return ok(new JsonObject());
        }
        VideoSession session = p.length >= 3 && p[0].equals("sessions") ? sessions.get(p[1]) : null;
        if (session == null) return notFound();
        JsonObject body = request.body.length == 0 ? null : request.json().getAsJsonObject();
        String key = p[2] + (p.length == 4 ? "/" : "") + " " + request.method;
        switch (key) {
            case "connections POST": {
                if (!session.token.equals(body.get("token").getAsString())) return json(403, new JsonObject());
                JsonObject reply = new JsonObject();
                reply.addProperty("connectionId", "device-" + ++next);
                return ok(reply);
            }
            case "connections/ DELETE":
                session.streams.values().removeIf(s -> s.get("connectionId").getAsString().equals(p[3]));
                return ok(new JsonObject());
            case "streams GET":
                JsonArray streams = new JsonArray();
                session.streams.values().forEach(streams::add);
                return ok(streams);
            case "streams POST": {
                JsonObject reply = new JsonObject();
                reply.addProperty("streamId", addStream(session, body.get("connectionId").getAsString(),
                        body.get("hasAudio").getAsBoolean(), body.get("hasVideo").getAsBoolean()));
                return ok(reply);
            }
            case "streams/ PUT":
                if (!session.streams.containsKey(p[3])) return notFound();
                session.streams.get(p[3]).add("hasAudio", body.get("hasAudio"));
                session.streams.get(p[3]).add("hasVideo", body.get("hasVideo"));
                return ok(new JsonObject());
            case "streams/ DELETE":
                return session.streams.remove(p[3]) == null ? notFound() : ok(new JsonObject());
            default:
                return notFound();
        }
    }
}
