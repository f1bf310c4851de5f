// Stand-in for the GalaxyClub inbox server, not the real service: POST /galaxyclub/feedback and
// /galaxyclub/myproduct with the "client_id" and the plain "client_secret" of seed.json's
// "galaxyClub" store the pushed body (it must name a "guid"; feedback also "type" and "id") per
// member, and answer the count received for that member and kind.
package stubs.outside2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.Http;
import stubs.Seed;

public final class GalaxyClubHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode seed;
    /** Pushed bodies per kind and member ("feedback/guid"). */
    private final Map<String, List<JsonNode>> received = new ConcurrentHashMap<>();

    public GalaxyClubHandler(Seed seed) {
        this.seed = seed.node("galaxyClub");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String kind = "/galaxyclub/feedback".equals(path) ? "feedback" : "/galaxyclub/myproduct".equals(path) ? "myproduct" : null;
        if (kind == null || !"POST".equals(exchange.getRequestMethod())) {
            error(exchange, 404, "no such resource");
            return;
        }
        Headers headers = exchange.getRequestHeaders();
        if (!seed.path("clientId").asText().equals(headers.getFirst("client_id"))
                || !seed.path("clientSecret").asText().equals(headers.getFirst("client_secret"))) {
            error(exchange, 401, "invalid client credentials");
            return;
        }
        JsonNode body = Http.jsonBody(exchange);
        if (!body.hasNonNull("guid")
                || ("feedback".equals(kind) && !(body.hasNonNull("type") && body.hasNonNull("id")))) {
            error(exchange, 400, "feedback".equals(kind) ? "guid, type and id are required" : "guid is required");
            return;
        }
        String guid = body.path("guid").asText();
        List<JsonNode> list = received.computeIfAbsent(kind + "/" + guid, k -> new CopyOnWriteArrayList<>());
        list.add(body);
        Http.json(exchange, 200, mapper.createObjectNode().put("result", "success").put("guid", guid)
                .put(kind + "Count", list.size()));
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        Http.json(exchange, status, mapper.createObjectNode().put("result", "fail").put("message", message));
    }
}
