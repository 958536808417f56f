// Stand-in server: the medical chat SDK's REST API (installations, sessions, push tokens, the
// professionals and their rooms, and each user's medical history), holding its data in memory. The
// chat socket itself is ChatSocketServer, which shares the rooms kept here and starts with the first
// request.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatBackend extends Backend {
    private static final Pattern ITEM = Pattern.compile("(allergies|diseases|medications)(?:/(\\d+))?");
    private static final Pattern DOWNLOAD = Pattern.compile("(reports|prescriptions)/([^/]+)/download");

    /** The professionals every user of the service sees; room ids are per professional. */
    public final List<JsonObject> professionals = new ArrayList<>();
    /** Each user's records by kind (allergies, diseases, medications, reports, prescriptions). */
    public final Map<String, Map<String, List<JsonObject>>> records = new HashMap<>();
    /** Messages of each room, per user: user hash -> room id -> messages. */
    public final Map<String, Map<Integer, List<JsonObject>>> rooms = new HashMap<>();
    /** Media sent in the chat, by id. */
    public final Map<String, byte[]> media = new HashMap<>();
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** Patients the app's sign-up created through the patients API (norrorex/patients), as sent. */
    public final List<JsonObject> patients = new ArrayList<>();
    private long nextId = 1;

    public ChatBackend() {
        professional("pro-1", "Ana García", "General practitioner", "online", 101);
        professional("pro-2", "Luis Pérez", "Paediatrician", "offline", 102);
    }

    private void professional(String hash, String name, String title, String status, int roomId) {
        JsonObject p = new JsonObject();
        p.addProperty("id", professionals.size() + 1);
        p.addProperty("hash", hash);
        p.addProperty("status", status);
        p.addProperty("is_available", "online".equals(status));
        p.addProperty("avatar", StandInServer.URL + "/chat/media/avatar-" + hash + "?x=1");
        p.addProperty("name", name);
        p.addProperty("title", title);
        p.addProperty("overview", name + ", " + title.toLowerCase());
        p.addProperty("collegiate_number", "28/" + (28000 + roomId));
        JsonObject speciality = new JsonObject();
        speciality.addProperty("id", roomId);
        speciality.addProperty("name", title);
        p.add("speciality", speciality);
        JsonObject room = new JsonObject();
        room.addProperty("id", roomId);
        room.addProperty("status", "open");
        p.add("room", room);
        professionals.add(p);
    }

    /** The user a request speaks for: "Authorization: Bearer tok-<code>" names user <code>. */
    public static String user(String authorization) {
        if (authorization == null || !authorization.contains("tok-")) return null;
        return authorization.substring(authorization.indexOf("tok-") + 4);
    }

    public synchronized Map<Integer, List<JsonObject>> roomsOf(String user) {
        return rooms.computeIfAbsent(user, u -> new HashMap<>());
    }

    private List<JsonObject> recordsOf(String user, String kind) {
        return records.computeIfAbsent(user, u -> {
            Map<String, List<JsonObject>> all = new HashMap<>();
            for (String k : new String[] {"allergies", "diseases", "medications", "reports", "prescriptions"}) {
                all.put(k, new ArrayList<>());
            }
            JsonObject report = new JsonObject();
            report.addProperty("uuid", "report-1");
            report.add("customer", name(u));
            report.add("professional", name("Ana García"));
            report.addProperty("created_at", "2024-03-04T10:30:00+0000");
            report.addProperty("subjective_data", "Headache for two days");
            report.addProperty("objective_data", "No fever");
            report.addProperty("analysis", "Tension headache");
            report.addProperty("plan", "Rest and fluids");
            report.addProperty("is_public", true);
            report.addProperty("download_available", true);
            all.get("reports").add(report);
            JsonObject prescription = new JsonObject();
            prescription.addProperty("uuid", "prescription-1");
            JsonObject professional = name("Ana García");
            professional.addProperty("hash", "pro-1");
            prescription.add("professional", professional);
            JsonArray substances = new JsonArray();
            substances.add("Paracetamol");
            prescription.add("active_substances", substances);
            prescription.addProperty("prescribed_at", "2024-03-04T10:30:00+0000");
            all.get("prescriptions").add(prescription);
            return all;
        }).get(kind);
    }

    private static JsonObject name(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A one-page PDF naming the document. */
    private static byte[] pdf(String title) {
        return ("%PDF-1.4\n% " + title + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
    }

    /** Keeps media sent over the socket and gives the URL it is served at. */
    public synchronized String putMedia(String base64) {
        String id = UUID.randomUUID().toString();
        media.put(id, Base64.getDecoder().decode(base64));
        return StandInServer.URL + "/chat/media/" + id + "?x=1";
    }

    @Override
    protected Reply route(Request request) {
        // The chat socket comes up with the first request: sessions begin here.
        ChatSocketServer.start(this);
        String path = request.path.replaceAll("^/+|/+$", "");
        String method = request.method;
        if (method.equals("POST") && path.equals("installations")) return ok(new JsonObject());
        if (method.equals("POST") && path.equals("norrorex/patients")) {
            for (JsonElement p : request.json().getAsJsonObject().getAsJsonArray("patients")) patients.add(p.getAsJsonObject());
            return ok(new JsonObject());
        }
        if (method.equals("POST") && path.equals("authenticate")) {
            String code = request.json().getAsJsonObject().get("code").getAsString().trim();
            if (code.isEmpty()) return json(401, new JsonObject());
            JsonObject token = new JsonObject();
            token.addProperty("access_token", "tok-" + code);
            token.addProperty("token_type", "Bearer");
            return ok(token);
        }
        if (path.startsWith("media/")) {
            byte[] bytes = media.get(path.substring(6));
            if (bytes == null && path.startsWith("media/avatar-")) {
                bytes = Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
            }
            return bytes == null ? notFound() : bytes(200, bytes, "application/octet-stream");
        }
        String user = user(request.header("Authorization"));
        if (user == null) return json(401, new JsonObject());
        if (path.equals("authenticate") && method.equals("DELETE")) return ok(new JsonObject());
        if (path.equals("push-tokens") && method.equals("POST")) {
            JsonObject body = request.json().getAsJsonObject();
            pushTokens.put(body.get("device_id").getAsString(), body.get("token").getAsString());
            return ok(new JsonObject());
        }
        if (path.startsWith("push-tokens/") && method.equals("DELETE")) {
            pushTokens.remove(path.substring("push-tokens/".length()));
            return ok(new JsonObject());
        }
        if (path.equals("user")) {
            JsonObject u = name(user);
            u.addProperty("hash", user);
            return ok(data(u));
        }
        if (path.equals("user/unread")) {
            JsonObject meta = new JsonObject();
            meta.addProperty("total", unread(user));
            JsonObject o = new JsonObject();
            o.add("meta", meta);
            return ok(o);
        }
        if (path.equals("professionals")) return ok(data(array(professionalsFor(user))));
        if (path.matches("rooms/\\d+/status")) {
            JsonObject status = new JsonObject();
            status.addProperty("status", "open");
            return ok(data(status));
        }
        if (path.equals("reports")) return ok(data(array(recordsOf(user, "reports"))));
        if (path.equals("prescriptions")) return ok(data(array(recordsOf(user, "prescriptions"))));
        Matcher download = DOWNLOAD.matcher(path);
        if (download.matches()) {
            boolean known = recordsOf(user, download.group(1)).stream()
                    .anyMatch(r -> r.get("uuid").getAsString().equals(download.group(2)));
            return known ? bytes(200, pdf(download.group(2)), "application/pdf") : notFound();
        }
        Matcher item = ITEM.matcher(path);
        if (item.matches()) return record(method, recordsOf(user, item.group(1)), item.group(2), request);
        return notFound();
    }

    /** A record as the server keeps it: dates sent as "yyyy-MM-dd HH:mm:ss" are kept in ISO form. */
    private static JsonObject body(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        for (String date : new String[] {"diagnosis_date", "resolution_date"}) {
            if (body.has(date) && !body.get(date).isJsonNull()) {
                body.addProperty(date, body.get(date).getAsString().replace(' ', 'T') + ".000Z");
            }
        }
        return body;
    }

    /** List, create, update and delete of one kind of record. */
    private Reply record(String method, List<JsonObject> list, String id, Request request) {
        if (id == null && method.equals("GET")) return ok(data(array(list)));
        if (id == null && method.equals("POST")) {
            JsonObject body = body(request);
            body.addProperty("id", nextId++);
            list.add(body);
            return ok(data(body));
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsString().equals(id)) {
                if (method.equals("DELETE")) {
                    list.remove(i);
                    return ok(new JsonObject());
                }
                if (method.equals("PUT")) {
                    JsonObject body = body(request);
                    body.addProperty("id", Long.parseLong(id));
                    list.set(i, body);
                    return ok(data(body));
                }
            }
        }
        return notFound();
    }

    /** The professionals with this user's last message and unread count in each room. */
    private List<JsonObject> professionalsFor(String user) {
        List<JsonObject> result = new ArrayList<>();
        Map<Integer, List<JsonObject>> userRooms = roomsOf(user);
        for (JsonObject p : professionals) {
            JsonObject copy = p.deepCopy();
            JsonObject room = copy.getAsJsonObject("room");
            List<JsonObject> messages = userRooms.getOrDefault(room.get("id").getAsInt(), new ArrayList<>());
            JsonObject last = new JsonObject();
            if (!messages.isEmpty()) {
                JsonObject m = messages.get(messages.size() - 1);
                last.addProperty("string", m.has("string") ? m.get("string").getAsString() : "");
                last.addProperty("type", m.get("type").getAsString());
                last.addProperty("createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .format(new java.util.Date(m.get("createdAt").getAsLong())));
                last.addProperty("status", m.get("status").getAsInt());
                last.addProperty("fromUserHash", m.get("fromUserHash").getAsString());
                room.add("last_message", last);
            }
            room.addProperty("pending_messages", messages.stream().filter(m -> m.get("status").getAsInt() < 3
                    && !m.get("fromUserHash").getAsString().equals(user)).count());
            result.add(copy);
        }
        return result;
    }

    private int unread(String user) {
        return professionalsFor(user).stream()
                .mapToInt(p -> p.getAsJsonObject("room").get("pending_messages").getAsInt()).sum();
    }
}
