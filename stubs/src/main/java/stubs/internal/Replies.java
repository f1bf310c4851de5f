// Stand-in helper, not the product: caller address, empty answer and Members error answer of the
// internal-service stand-ins.
package stubs.internal;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import stubs.Http;

final class Replies {
    static final ObjectMapper MAPPER = new ObjectMapper();

    private Replies() {
    }

    /** The first x-forwarded-for address the caller passed on, else the caller's own address. */
    static String callerIp(HttpExchange exchange) {
        String forwarded = exchange.getRequestHeaders().getFirst("x-forwarded-for");
        return forwarded == null || forwarded.isEmpty() ? exchange.getRemoteAddress().getAddress().getHostAddress()
                : forwarded.split(",")[0].trim();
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
        Http.json(exchange, 400, error);
    }
}
