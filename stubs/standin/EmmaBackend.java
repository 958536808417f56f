// Stand-in server: EMMA's web service, holding its data in memory. Two kinds of requests reach it:
// the tracker's JSON batches (POST /ws/tracker, with the apiUser and apiKey headers), each object
// answered by its id; and the legacy form operations (POST /emma/<operation>, fields apiUser,
// apiKey and json), answered with a status code or a JSON object. Pushes are made here and handed
// to the app's FCM service by the run or test, as FCM would.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class EmmaBackend extends Backend {
    /** Tracker objects by kind, as received. */
    public final List<JsonObject> sessions = new ArrayList<>();
    public final List<JsonObject> events = new ArrayList<>();
    public final List<JsonObject> attributions = new ArrayList<>();
    /** Push tokens by device id, and the internal user id given to each device. */
    public final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Integer> userIds = new HashMap<>();
    /** Pushes sent, by id, and the ids of those opened. */
    public final Map<String, Map<String, String>> pushes = new LinkedHashMap<>();
    public final List<String> openedPushes = new ArrayList<>();
    /**
     * In-app campaigns waiting to be served, one with each session start; the first is a banner
     * at the bottom of the screen, its image and page served here.
     */
    public final List<JsonObject> campaigns = new ArrayList<>(List.of(JsonParser.parseString(
            "{\"type\":\"banner\",\"id\":1,\"url\":\"" + StandInServer.URL + "/emma/promo.html\",\"image\":\""
                    + StandInServer.URL + "/emma/banner.png\",\"webview\":true}").getAsJsonObject()));
    /** Events set up on the dashboard, sent as the session's config. */
    public final JsonArray dashboardEvents = new JsonArray();
    /** Short links (id to deep link) that the tracker resolves. */
    public final Map<String, String> shortLinks = new HashMap<>();
    public final List<String> errors = new ArrayList<>();
    /** False while the tracker is down: batches are then answered 503. */
    public volatile boolean trackerUp = true;

    @Override
    protected Reply route(Request request) {
        if ("GET".equals(request.method)) return page(request.path);
        if (!"POST".equals(request.method)) return notFound();
        if (request.path.equals("/tracker")) return tracker(request);
        Map<String, String> form = form(request.text());
        if (form.get("apiUser") == null && !request.path.equals("/")) return bytes(401, new byte[0], "text/plain");
        JsonObject json = form.containsKey("json") ? JsonParser.parseString(form.get("json")).getAsJsonObject() : new JsonObject();
        switch (request.path) {
            case "/SETVIEWED":
                openedPushes.add(json.get("PUSHID").getAsString());
                return text("200");
            case "/DELETETOKEN":
                tokens.values().remove(json.get("TOKEN").getAsString());
                return text("200");
            case "/UPDATEUSER": {
                String udid = json.get("UDID").getAsString();
                if (json.has("TOKEN")) tokens.put(udid, json.get("TOKEN").getAsString());
                Integer id = userIds.computeIfAbsent(udid, k -> userIds.size() + 1);
                JsonObject reply = new JsonObject();
                reply.addProperty("ID", id);
                return ok(reply);
            }
            case "/":
                errors.add(form.get("error"));
                return text("200");
            default:
                return notFound();
        }
    }

    /** Makes a push for the device with this token: the data map that FCM would deliver. */
    public synchronized Map<String, String> push(String token, String title, String message, String url) {
        if (!tokens.containsValue(token)) throw new IllegalArgumentException("unknown token " + token);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("eMMa", "1");
        data.put("id", String.valueOf(pushes.size() + 1));
        data.put("title", title);
        data.put("message", message);
        if (url != null) data.put("url", url);
        pushes.put(data.get("id"), data);
        return data;
    }

    private Reply tracker(Request request) {
        if (!trackerUp) return bytes(503, new byte[0], "text/plain");
        if (request.header("apiUser") == null || request.header("apiKey") == null) return bytes(401, new byte[0], "text/plain");
        JsonArray answers = new JsonArray();
        for (JsonElement element : request.json().getAsJsonObject().getAsJsonArray("operations")) {
            JsonObject op = element.getAsJsonObject();
            String kind = op.get("type").getAsString() + "/" + op.get("action").getAsString();
            JsonObject response = new JsonObject();
            int status = 200;
            switch (kind) {
                case "session/start":
                    sessions.add(op);
                    if (!campaigns.isEmpty()) {
                        response.add("response", campaigns.remove(0));
                    } else {
                        JsonObject config = new JsonObject();
                        config.add("events", dashboardEvents);
                        response.add("config", config);
                    }
                    break;
                case "event/track":
                    events.add(op);
                    break;
                case "attribution/add":
                    attributions.add(op);
                    break;
                case "stu/resolve": {
                    String url = shortLinks.get(op.getAsJsonObject("data").get("id").getAsString());
                    if (url == null) {
                        status = 404;
                        break;
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("url", url);
                    response.add("data", data);
                    break;
                }
                default:
                    status = 500;
            }
            JsonObject answer = new JsonObject();
            answer.add("id", op.get("id"));
            answer.add("type", op.get("type"));
            answer.add("action", op.get("action"));
            answer.addProperty("status", status);
            response.addProperty("status", status == 200 ? "ok" : "error");
            answer.add("response", response);
            answers.add(answer);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("operations", answers);
        return ok(reply);
    }

    /** The served banner's image (a plain placeholder) and page. */
    private static Reply page(String path) {
        if (path.equals("/promo.html")) {
            return bytes(200, "<html><body><h1>Telretra</h1><p>Your health plan, one tap away.</p></body></html>"
                    .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        if (!path.equals("/banner.png")) return notFound();
        BufferedImage image = new BufferedImage(320, 55, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 320, 55);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes(200, png.toByteArray(), "image/png");
    }

    private static Reply text(String body) {
        return bytes(200, body.getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
