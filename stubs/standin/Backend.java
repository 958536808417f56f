// Stand-in server: the base of each backend. A backend answers one request at a time from its own
// in-memory state through route(..); requests and answers are JSON (Gson).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public abstract class Backend implements HttpHandler {
    protected static final Gson GSON = new Gson();

    /** What a backend answers: a status, a body and its content type. */
    public static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    /** One request, as the backend sees it; path has the backend's prefix taken off. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final byte[] body;
        public final com.sun.net.httpserver.Headers headers;

        Request(String method, String path, String query, byte[] body, com.sun.net.httpserver.Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonElement json() {
            String t = text();
            return t.isEmpty() ? null : JsonParser.parseString(t);
        }

        public String header(String name) {
            return headers.getFirst(name);
        }
    }

    /** Requests seen by this backend, oldest first, for runs and tests to read back. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    protected abstract Reply route(Request request) throws IOException;

    public static Reply json(int status, Object body) {
        String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        return new Reply(status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static Reply ok(Object body) {
        return json(200, body);
    }

    public static Reply bytes(int status, byte[] body, String type) {
        return new Reply(status, body, type);
    }

    public static Reply notFound() {
        return new Reply(404, new byte[0], "text/plain");
    }

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length() - 1);
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    buffer.toByteArray(), exchange.getRequestHeaders());
            Reply reply;
            synchronized (this) {
                requests.add(request);
                reply = route(request);
            }
            if (reply == null) reply = notFound();
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            throw e;
        }
    }
}
