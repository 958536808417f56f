// Stand-in server: the medical chat's socket.io server (socket.io 2 over Engine.IO 3 long-polling,
// which socket.io-client 1.0.1 speaks), on loopback port 47322. A user ("?jwt=tok-<code>") enters a
// professional's room, sends messages, images and files; the professional of the room answers each
// message. Rooms and media are kept by ChatBackend.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ChatSocketServer {
    public static final int PORT = 47322;

    /** One client connection: its user and the packets waiting for its next poll. */
    private static final class Session {
        final String user;
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();

        Session(String user) {
            this.user = user;
        }
    }

    private static HttpServer server;
    private static ChatBackend backend;
    /**
     * Sessions are never dropped for lack of pings. A real Engine.IO server closes a session whose
     * client sends no ping within pingTimeout. Here a session stays until its client sends a close
     * ("1") or a namespace disconnect ("41").
     */
    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Every event the clients sent, oldest first: the event name, then its arguments. */
    public static final List<JsonArray> received = new ArrayList<>();

    private ChatSocketServer() {
    }

    static synchronized void start(ChatBackend chat) {
        if (server != null) return;
        backend = chat;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (IOException e) {
            // Port taken: left for the next request to try again; the REST API is served meanwhile.
            System.err.println("chat socket: " + e);
            return;
        }
        server.createContext("/socket.io/", ChatSocketServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-chat-socket");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            String sid = query(exchange, "sid");
            Session session = sid == null ? null : sessions.get(sid);
            if (sid == null) {
                // Handshake: open the Engine.IO session, then connect the default namespace.
                sid = UUID.randomUUID().toString();
                session = new Session(ChatBackend.user(query(exchange, "jwt")));
                sessions.put(sid, session);
                // The open packet lists no upgrades, so the client stays on long-polling. A
                // default socket.io server offers the websocket upgrade at this point.
                reply = encode("0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}")
                        + encode("40");
                emit(session, "ready");
            } else if (session == null) {
                // An unknown sid gets a 400 with an empty body. Engine.IO instead answers with a
                // JSON error that names the session as unknown.
                reply = null;
            } else if (exchange.getRequestMethod().equals("POST")) {
                receive(session, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), sid);
                reply = "ok";
            } else {
                StringBuilder payload = new StringBuilder();
                String packet = session.out.poll(20, TimeUnit.SECONDS);
                while (packet != null) {
                    payload.append(encode(packet));
                    packet = session.out.poll();
                }
                reply = payload.length() == 0 ? encode("6") : payload.toString();
            }
        } catch (InterruptedException e) {
            reply = null;
        }
        byte[] body = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(reply == null ? 400 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Engine.IO 3 text payload framing: "<length>:<packet>". */
    private static String encode(String packet) {
        return packet.length() + ":" + packet;
    }

    private static void receive(Session session, String payload, String sid) {
        int at = 0;
        while (at < payload.length()) {
            int colon = payload.indexOf(':', at);
            int length = Integer.parseInt(payload.substring(at, colon));
            String packet = payload.substring(colon + 1, colon + 1 + length);
            at = colon + 1 + length;
            if (packet.equals("2")) session.out.add("3");
            else if (packet.equals("1") || packet.equals("41")) sessions.remove(sid);
            else if (packet.startsWith("42")) onEvent(session, JsonParser.parseString(packet.substring(2)).getAsJsonArray());
        }
    }

    private static void emit(Session session, String event, JsonElement... args) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        for (JsonElement arg : args) packet.add(arg);
        session.out.add("42" + packet);
    }

    private static void onEvent(Session session, JsonArray event) {
        synchronized (received) {
            received.add(event);
        }
        String name = event.get(0).getAsString();
        if (name.equals("enterRoom")) {
            int roomId = event.get(1).getAsInt();
            List<JsonObject> messages = room(session, roomId);
            JsonArray list = new JsonArray();
            synchronized (backend) {
                messages.forEach(list::add);
            }
            emit(session, "enterRoom", new JsonPrimitive(roomId));
            emit(session, "messageList", list);
        } else if (name.equals("message")) {
            onMessage(session, event);
        }
    }

    private static List<JsonObject> room(Session session, int roomId) {
        synchronized (backend) {
            return backend.roomsOf(session.user).computeIfAbsent(roomId, id -> new ArrayList<>());
        }
    }

    /** Keeps the user's message, confirms it, and has the room's professional answer it. */
    private static void onMessage(Session session, JsonArray event) {
        int roomId = event.get(2).getAsInt();
        String type = event.get(4).getAsString();
        JsonObject message = message(roomId, session.user, type);
        message.addProperty("localId", event.get(3).getAsString());
        message.addProperty("status", 2);
        if (type.equals("string")) {
            message.addProperty("string", event.get(1).getAsString());
        } else {
            String url = backend.putMedia(event.get(1).getAsString());
            JsonObject metadata = event.size() > 5 ? metadata(event.get(5)) : new JsonObject();
            if (type.equals("image")) {
                message.addProperty("thumbUrl", url);
                message.addProperty("imageUrl", url);
                message.add("width", metadata.get("width"));
                message.add("height", metadata.get("height"));
            } else {
                message.addProperty("fileUrl", url);
                message.add("fileName", metadata.get("name"));
                message.add("fileSize", metadata.get("size"));
            }
        }
        String professional = null;
        for (JsonObject p : backend.professionals) {
            if (p.getAsJsonObject("room").get("id").getAsInt() == roomId) professional = p.get("hash").getAsString();
        }
        List<JsonObject> messages = room(session, roomId);
        synchronized (backend) {
            messages.add(message);
        }
        emit(session, "message", message);
        if (professional == null) return;
        JsonObject typing = new JsonObject();
        typing.addProperty("roomId", roomId);
        emit(session, "typing", typing);
        JsonObject answer = message(roomId, professional, "string");
        answer.addProperty("status", 1);
        answer.addProperty("string", type.equals("string")
                ? "Thank you. About \"" + event.get(1).getAsString() + "\": could you tell me more?"
                : "Thank you, I have received it.");
        synchronized (backend) {
            messages.add(answer);
        }
        emit(session, "message", answer);
    }

    private static JsonObject metadata(JsonElement element) {
        return element.isJsonObject() ? element.getAsJsonObject() : JsonParser.parseString(element.getAsString()).getAsJsonObject();
    }

    private static JsonObject message(int roomId, String from, String type) {
        JsonObject message = new JsonObject();
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("roomId", roomId);
        message.addProperty("fromUserHash", from);
        message.addProperty("type", type);
        message.addProperty("createdAt", System.currentTimeMillis());
        return message;
    }
}
