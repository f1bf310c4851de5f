// Stand-in, not the real service: the SMP push server as PushService calls it.
//   POST /smp/push  headers aid, appID, appSecret, fcmKey (seed.json "smp"); JSON {"fcm": {"to": token} or
//   {"registration_ids": [tokens]}, "data": {"message": ...}}
// A token counts as a success when it is a registered device token of seed.json "smp" and as a failure
// (NotRegistered) otherwise; the answer gives the FCM success/failure counts. The messages delivered to
// each token are counted here.
package stubs.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.Http;
import stubs.Seed;

public final class PushServer implements HttpHandler {
    public static final String PATH = "/smp/";

    private final ObjectMapper json = new ObjectMapper();
    private final JsonNode seed;
    /** Registered device token -> messages delivered to it. */
    private final Map<String, Integer> delivered = new ConcurrentHashMap<>();

    public PushServer(Seed seed) {
        this.seed = seed.node("smp");
        this.seed.path("tokens").forEach(token -> delivered.put(token.asText(), 0));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            JsonNode fcm = json.readTree(Http.body(exchange)).path("fcm");
            List<String> tokens = new ArrayList<>();
            if (fcm.path("to").isTextual()) {
                tokens.add(fcm.path("to").asText());
            }
            fcm.path("registration_ids").forEach(token -> tokens.add(token.asText()));
            if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals(PATH + "push")) {
                Http.json(exchange, 404, json.createObjectNode().put("error", "no such resource"));
            } else if (!header(exchange, "aid", "aid") || !header(exchange, "appID", "appId")
                    || !header(exchange, "appSecret", "appSecret") || !header(exchange, "fcmKey", "fcmKey")) {
                Http.json(exchange, 401, json.createObjectNode().put("error", "unknown app or wrong secret"));
            } else if (tokens.isEmpty() || !fcm.path("data").isObject()) {
                Http.json(exchange, 400, json.createObjectNode().put("error", "fcm.to or fcm.registration_ids and fcm.data are required"));
            } else {
                int success = 0;
                ArrayNode results = json.createArrayNode();
                for (String token : tokens) {
                    if (delivered.computeIfPresent(token, (t, count) -> count + 1) != null) {
                        success++;
                        results.addObject().put("message_id", UUID.randomUUID().toString());
                    } else {
                        results.addObject().put("error", "NotRegistered");
                    }
                }
                ObjectNode answer = json.createObjectNode().put("requestId", UUID.randomUUID().toString());
                ObjectNode fcmAnswer = answer.putObject("fcm")
                        .put("resultMsg", success + " of " + tokens.size() + " delivered");
                fcmAnswer.putObject("fcmResults").put("success", success).put("failure", tokens.size() - success)
                        .set("results", results);
                Http.json(exchange, 200, answer);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            Http.json(exchange, 500, json.createObjectNode().put("error", String.valueOf(e)));
        }
    }

    private boolean header(HttpExchange exchange, String header, String field) {
        return seed.path(field).asText().equals(exchange.getRequestHeaders().getFirst(header));
    }
}
