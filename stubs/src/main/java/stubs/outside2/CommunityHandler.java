// Stand-in for the community server's home API, not the real service: GET /community/home[?guid=]
// with the API bearer token, a known beta project id (0: none) in "projectId" and a "countryCode"
// answers the home detail from seed.json's "community": the member's count of new badges and the
// posts of that country and project.
package stubs.outside2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import stubs.Http;
import stubs.Seed;

public final class CommunityHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode seed;

    public CommunityHandler(Seed seed) {
        this.seed = seed.node("community");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"/community/home".equals(exchange.getRequestURI().getPath()) || !"GET".equals(exchange.getRequestMethod())) {
            error(exchange, 404, "no such resource");
            return;
        }
        Headers headers = exchange.getRequestHeaders();
        if (!("Bearer " + seed.path("token").asText()).equals(headers.getFirst("authorization"))) {
            error(exchange, 401, "invalid token");
            return;
        }
        String project = headers.getFirst("projectId");
        boolean knownProject = false;
        for (JsonNode id : seed.path("projects")) {
            knownProject |= id.asText().equals(project);
        }
        String country = headers.getFirst("countryCode");
        if (!knownProject || country == null) {
            error(exchange, 400, "unknown projectId or no countryCode");
            return;
        }
        String guid = Http.query(exchange).get("guid");
        ArrayNode posts = mapper.createArrayNode();
        for (JsonNode post : seed.path("posts")) {
            if (post.path("country").asText().equals(country) && post.path("projectId").asText().equals(project)) {
                posts.add(post);
            }
        }
        ObjectNode detail = mapper.createObjectNode();
        detail.put("newBadgeCount", guid == null ? 0 : seed.path("newBadges").path(guid).asInt());
        detail.putObject("posts").put("totalCount", posts.size()).set("items", posts);
        ObjectNode answer = mapper.createObjectNode();
        answer.set("detail", detail);
        Http.json(exchange, 200, answer);
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        Http.json(exchange, status, mapper.createObjectNode().put("status", status).put("message", message));
    }
}
