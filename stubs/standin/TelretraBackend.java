// Stand-in server: the Telretra backend, holding its data in memory. It knows accounts by e-mail
// (a password, a user and a subscription each) and which of them have an open session; the paths
// are those of api.SilexAuthApi.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TelretraBackend extends Backend {
    /** One account: what login answers, and the password that opens it. */
    public static final class Account {
        public final String password;
        public final JsonObject user;
        public final JsonObject subscription;

        Account(String password, JsonObject user, JsonObject subscription) {
            this.password = password;
            this.user = user;
            this.subscription = subscription;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Set<String> sessions = new HashSet<>();
    private final com.google.gson.JsonArray posts = new com.google.gson.JsonArray();

    /** Adds a health-services post (api.ProfileApi); its page is served under /profile/pages/ID. */
    public synchronized JsonObject addPost(long id, String title, String excerpt) {
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.add("guid", rendered(StandInServer.URL + "/telretra/profile/pages/" + id));
        post.add("title", rendered(title));
        post.add("excerpt", rendered(excerpt));
        posts.add(post);
        return post;
    }

    private static JsonObject rendered(String value) {
        JsonObject rendered = new JsonObject();
        rendered.addProperty("rendered", value);
        return rendered;
    }

    /** Adds (or replaces) an account; user holds the user's fields, "email" among them. */
    public synchronized void addAccount(String password, JsonObject user, JsonObject subscription) {
        accounts.put(user.get("email").getAsString(), new Account(password, user, subscription));
    }

    /** The user fields the backend holds for an e-mail, or null. */
    public synchronized JsonObject user(String email) {
        Account account = accounts.get(email);
        return account == null ? null : account.user;
    }

    public synchronized boolean hasSession(String email) {
        return sessions.contains(email);
    }

    public synchronized void reset() {
        accounts.clear();
        sessions.clear();
        while (posts.size() > 0) posts.remove(0);
        requests.clear();
    }

    @Override
    protected Reply route(Request request) {
        if (request.method.equals("GET") && request.path.startsWith("/pages/")) return page(request.path.substring(7));
        if (request.path.equals("/oauth/token")) return docTvToken(request.text());
        JsonElement body = request.json();
        String email = body != null && body.isJsonObject() && body.getAsJsonObject().has("email")
                ? body.getAsJsonObject().get("email").getAsString() : null;
        Account account = email == null ? null : accounts.get(email);
        String call = request.method + " " + request.path;
        if (call.startsWith("GET /profile/posts/") || call.startsWith("GET /profile/pages/")) {
            String id = request.path.substring(request.path.lastIndexOf('/') + 1);
            for (JsonElement post : posts) {
                if (!post.getAsJsonObject().get("id").getAsString().equals(id)) continue;
                if (call.startsWith("GET /profile/posts/")) return ok(post);
                String page = "<html><body><h1>" + post.getAsJsonObject().getAsJsonObject("title").get("rendered").getAsString()
                        + "</h1><a href=\"tel:+34900000000\">Call</a></body></html>";
                return bytes(200, page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
            return notFound();
        }
        switch (call) {
            case "POST /email/check":
            case "POST /email/validate":
            case "POST /email/send":
                return account == null ? json(404, new JsonObject()) : ok(new JsonObject());
            case "POST /email/login":
                if (account == null) return json(401, new JsonObject());
                sessions.add(email);
                return ok(account.user);
            case "POST /login": {
                String password = body.getAsJsonObject().has("password")
                        ? body.getAsJsonObject().get("password").getAsString() : null;
                if (account == null || !account.password.equals(password)) return json(401, new JsonObject());
                sessions.add(email);
                JsonObject login = new JsonObject();
                login.add("user", account.user);
                login.add("subscription", account.subscription);
                return ok(login);
            }
            case "POST /logout":
                sessions.remove(email);
                return ok(new JsonObject());
            case "POST /user":
                return account == null ? json(404, new JsonObject()) : ok(account.user);
            case "GET /profile/posts":
                return ok(posts);
            case "PUT /user":
                if (account == null) return json(404, new JsonObject());
                for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                    account.user.add(field.getKey(), field.getValue());
                }
                return ok(account.user);
            default:
                return notFound();
        }
    }

    /** The web pages of the subscription's web services (sport, physiotherapy, shop, tips). */
    static Reply page(String name) {
        String html = "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>";
        return bytes(200, html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html");
    }

    /** DocTV's client-credentials grant: the id and secret of an account's TortaVia service. */
    private Reply docTvToken(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(kv[0], java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8));
        }
        for (Account account : accounts.values()) {
            JsonObject config = account.subscription.getAsJsonObject("configuration");
            for (Map.Entry<String, JsonElement> service : config == null ? new JsonObject().entrySet() : config.entrySet()) {
                JsonObject keys = service.getValue().getAsJsonObject();
                if (service.getKey().startsWith("Tortavia") && "client_credentials".equals(fields.get("grant_type"))
                        && keys.get("clientid").getAsString().equals(fields.get("client_id"))
                        && keys.get("secret").getAsString().equals(fields.get("client_secret"))) {
                    JsonObject token = new JsonObject();
                    token.addProperty("access_token", java.util.UUID.randomUUID().toString());
                    token.addProperty("token_type", "bearer");
                    token.addProperty("expires_in", 3600);
                    return ok(token);
                }
            }
        }
        return json(401, new JsonObject());
    }
}
