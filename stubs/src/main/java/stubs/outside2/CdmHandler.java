// Stand-in for the CDM interaction API (sapHybrisOdataAPI), not the real service: POST
// /cdm/{eu|cis}/sapHybrisOdataAPI with that system's bearer key (seed.json "cdm" keys) and a body of
// "SourceSystemId" and "Interactions" (each with "ContactId" and "InteractionType") stores the
// interactions of that system and answers 201 with their ids and the system's interaction count.
package stubs.outside2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.Http;
import stubs.Seed;

public final class CdmHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode keys;
    /** Stored interactions per system (eu, cis). */
    private final Map<String, List<JsonNode>> interactions = new ConcurrentHashMap<>();

    public CdmHandler(Seed seed) {
        this.keys = seed.node("cdm").path("keys");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length != 4 || !keys.has(path[2]) || !"sapHybrisOdataAPI".equals(path[3])
                || !"POST".equals(exchange.getRequestMethod())) {
            error(exchange, 404, "no such resource");
            return;
        }
        String system = path[2];
        if (!("Bearer " + keys.path(system).asText()).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            error(exchange, 401, "invalid key for " + system);
            return;
        }
        JsonNode request = Http.jsonBody(exchange);
        JsonNode sent = request.path("Interactions");
        boolean valid = sent.size() > 0 && request.hasNonNull("SourceSystemId");
        for (JsonNode interaction : valid ? sent : mapper.createArrayNode()) {
            valid &= interaction.hasNonNull("ContactId") && interaction.hasNonNull("InteractionType");
        }
        if (!valid) {
            error(exchange, 400, "SourceSystemId and Interactions with ContactId and InteractionType are required");
            return;
        }
        List<JsonNode> stored = interactions.computeIfAbsent(system, s -> new CopyOnWriteArrayList<>());
        ObjectNode answer = mapper.createObjectNode().put("SourceSystemId", request.path("SourceSystemId").asText());
        ArrayNode ids = answer.putArray("InteractionIds");
        synchronized (stored) {
            for (JsonNode interaction : sent) {
                stored.add(interaction);
                ids.add(system.toUpperCase() + "-" + stored.size());
            }
            answer.put("InteractionCount", stored.size());
        }
        Http.json(exchange, 201, answer);
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        ObjectNode body = mapper.createObjectNode();
        body.putObject("error").put("code", String.valueOf(status)).put("message", message);
        Http.json(exchange, status, body);
    }
}
