// Stand-in helper, not the product: query parameters, caller address and the JSON and Members
// error answers of the internal-service stand-ins.
package stubs.internal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import stubs.Http;

final class Replies {
    static final ObjectMapper MAPPER = new ObjectMapper();

    private Replies() {
    }

    static Map<String, String> query(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return Http.form(query == null ? new byte[0] : query.getBytes(StandardCharsets.UTF_8));
    }

    /** The first x-forwarded-for address the caller passed on, else the caller's own address. */
    static String callerIp(HttpExchange exchange) {
        String forwarded = exchange.getRequestHeaders().getFirst("x-forwarded-for");
        return forwarded == null || forwarded.isEmpty() ? exchange.getRemoteAddress().getAddress().getHostAddress()
                : forwarded.split(",")[0].trim();
    }

    static void json(HttpExchange exchange, int status, JsonNode body) throws IOException {
        Http.send(exchange, status, "application/json;charset=UTF-8", MAPPER.writeValueAsString(body));
    }

    /** A 200 answer without body: the internal services' "nothing found". */
    static void empty(HttpExchange exchange) throws IOException {
        Http.send(exchange, 200, "application/json;charset=UTF-8", "");
    }

    /** A Members error body (errorCode, errorMessage), as the internal services answer with 400. */
    static void error(HttpExchange exchange, String code, String message) throws IOException {
        ObjectNode error = MAPPER.createObjectNode();
        error.put("errorCode", code);
        error.put("errorMessage", message);
        json(exchange, 400, error);
    }
}
