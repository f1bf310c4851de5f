// Stand-in for the US members product API, not the real service: keeps each member's registered
// products (member GUID in the "guid" header). POST /us-members/product/registration and
// /us-members/product/remove take {"modelCode", "serialNumber"}; GET /us-members/products lists them.
// resultCode 0 is success; 1001 a request without guid or serial number (400), 1002 a product
// already registered (409), 1003 removing a product not registered (404).
package stubs.outside2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.Http;

public final class UsProductHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    /** Products per member GUID, by serial number. */
    private final Map<String, Map<String, JsonNode>> products = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String guid = exchange.getRequestHeaders().getFirst("guid");
        boolean list = "/us-members/products".equals(path) && "GET".equals(method);
        boolean register = "/us-members/product/registration".equals(path) && "POST".equals(method);
        boolean remove = "/us-members/product/remove".equals(path) && "POST".equals(method);
        if (!list && !register && !remove) {
            answer(exchange, 404, 1000, "no such resource");
            return;
        }
        if (guid == null || guid.isEmpty()) {
            answer(exchange, 400, 1001, "guid header is required");
            return;
        }
        Map<String, JsonNode> owned = products.computeIfAbsent(guid, g -> new ConcurrentHashMap<>());
        if (list) {
            ObjectNode answer = mapper.createObjectNode().put("resultCode", 0);
            answer.putArray("products").addAll(owned.values());
            Http.json(exchange, 200, answer);
            return;
        }
        JsonNode product = Http.jsonBody(exchange);
        String serial = product.path("serialNumber").asText(null);
        if (serial == null) {
            answer(exchange, 400, 1001, "serialNumber is required");
        } else if (register) {
            ObjectNode stored = mapper.createObjectNode().put("modelCode", product.path("modelCode").asText(null))
                    .put("serialNumber", serial);
            boolean added = owned.putIfAbsent(serial, stored) == null;
            answer(exchange, added ? 200 : 409, added ? 0 : 1002, added ? "registered" : "already registered");
        } else {
            boolean removed = owned.remove(serial) != null;
            answer(exchange, removed ? 200 : 404, removed ? 0 : 1003, removed ? "removed" : "not registered");
        }
    }

    private void answer(HttpExchange exchange, int status, int resultCode, String message) throws IOException {
        Http.json(exchange, status, mapper.createObjectNode().put("resultCode", resultCode).put("resultMessage", message));
    }
}
