// Stand-in server: the DocTv (TortaVia) backend, holding its users in memory: users are validated,
// added, read, removed and given a one-time access code (otac) for the video-consultation page.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class DocTvBackend extends Backend {
    /** Users by identification (the app's user code). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();

    @Override
    protected Reply route(Request request) {
        String[] parts = request.path.split("/");
        if (request.method.equals("GET") && request.path.equals("/web")) return TelretraBackend.page("DocTV " + request.query);
        if (parts.length < 2 || !parts[1].equals("users")) return notFound();
        if (request.method.equals("POST")) {
            JsonElement body = request.json();
            JsonObject user = body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
            String id = user != null && user.has("identification") ? user.get("identification").getAsString() : "";
            String email = user != null && user.has("email") ? user.get("email").getAsString() : "";
            if (id.isEmpty() || email.isEmpty() || users.containsKey(id)) {
                return json(422, error(users.containsKey(id) ? "user exists" : "identification and email required"));
            }
            if (parts.length == 3 && parts[2].equals("validate")) return ok(new JsonObject());
            user.addProperty("createdOn", java.time.LocalDate.now().toString());
            users.put(id, user);
            JsonObject added = new JsonObject();
            added.addProperty("id", id);
            return ok(added);
        }
        JsonObject user = parts.length >= 3 ? users.get(parts[2]) : null;
        if (user == null) return json(404, error("user not found"));
        if (request.method.equals("DELETE") && parts.length == 3) {
            users.remove(parts[2]);
            return ok(new JsonObject());
        }
        if (request.method.equals("GET") && parts.length == 3) return ok(user);
        if (request.method.equals("GET") && parts.length == 4 && parts[3].equals("otac")) {
            JsonObject otac = new JsonObject();
            otac.addProperty("otac", UUID.randomUUID().toString());
            return ok(otac);
        }
        return notFound();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorMsg", message);
        return error;
    }
}
