// Stand-in helper, not the product: reading requests and writing answers for the stand-in
// handlers of stubs/.
package stubs;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Http {
    public static final String CALL = "stubs.call";
    private static final ObjectMapper JSON = new ObjectMapper();

    private Http() {
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** The request's JSON body, or a missing node when the body is not JSON. */
    public static JsonNode jsonBody(HttpExchange exchange) throws IOException {
        try {
            JsonNode node = JSON.readTree(body(exchange));
            return node == null ? MissingNode.getInstance() : node;
        } catch (JsonProcessingException e) {
            return MissingNode.getInstance();
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        log(exchange, status);
    }

    /** Logs the request and answer status; CALL is an exchange attribute naming the call. */
    public static void log(HttpExchange exchange, int status) {
        Object call = exchange.getAttribute(CALL);
        System.out.println("stubs: " + exchange.getRequestMethod() + " " + exchange.getLocalAddress().getPort()
                + exchange.getRequestURI() + (call == null ? "" : " " + call) + " -> " + status);
    }

    /** The parameters of a form-encoded body (the AWS query protocol). */
    public static Map<String, String> form(byte[] body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The parameters of the request's query string. */
    public static Map<String, String> query(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return form(query == null ? new byte[0] : query.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers a JSON body (a Jackson tree or any value Jackson writes). */
    public static void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json;charset=UTF-8", JSON.writeValueAsString(body));
    }

    /** The "id:secret" of a Basic Authorization header, or null when there is none. */
    public static String basic(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        try {
            return new String(java.util.Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
