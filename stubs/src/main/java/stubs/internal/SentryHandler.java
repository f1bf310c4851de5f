// Stand-in for a Sentry server, not the product: keeps the events the Sentry client posts to
// POST /api/{project}/store/ (gzip or plain JSON, the DSN's public key in X-Sentry-Auth) for the
// seed projects, and lists them (GET /api/{project}/events/).
package stubs.internal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import stubs.Http;

public final class SentryHandler implements HttpHandler {
    private static final Pattern PATH = Pattern.compile("/api/([^/]+)/(store|events)/?");

    private final Map<String, ArrayNode> events = new ConcurrentHashMap<>();
    private final Members members;

    public SentryHandler(Members members) {
        this.members = members;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        JsonNode project = m.matches() ? members.find("sentryProjects", "id", m.group(1)) : null;
        if (project == null) {
            Http.send(exchange, 404, "text/plain", "Not Found");
            return;
        }
        ArrayNode stored = events.computeIfAbsent(m.group(1), id -> Replies.MAPPER.createArrayNode());
        if ("store".equals(m.group(2)) && "POST".equals(exchange.getRequestMethod())) {
            String auth = exchange.getRequestHeaders().getFirst("X-Sentry-Auth");
            // The key is read only from the X-Sentry-Auth header, unlike Sentry, which also
            // accepts sentry_key as a query parameter of the store URL.
            if (auth == null || !auth.matches(".*\\bsentry_key=" + Pattern.quote(project.path("publicKey").asText()) + "\\b.*")) {
                exchange.getResponseHeaders().set("X-Sentry-Error", "Invalid api key");
                Http.send(exchange, 401, "text/plain", "Invalid api key");
                return;
            }
            InputStream body = new ByteArrayInputStream(Http.body(exchange));
            // Only gzip bodies are unpacked; Sentry also accepts deflate-encoded bodies, which
            // this stub would parse as plain JSON and fail on.
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(body);
            }
            JsonNode event = Replies.MAPPER.readTree(body);
            synchronized (stored) {
                stored.add(event);
            }
            ObjectNode answer = Replies.MAPPER.createObjectNode();
            answer.put("id", event.path("event_id").asText());
            Http.json(exchange, 200, answer);
        } else if ("events".equals(m.group(2)) && "GET".equals(exchange.getRequestMethod())) {
            synchronized (stored) {
                Http.json(exchange, 200, stored);
            }
        } else {
            Http.send(exchange, 405, "text/plain", "");
        }
    }
}
