// Stand-in for the log module, not the product: keeps the access logs posted to
// POST /log/access and lists them (GET /log/access), oldest first.
package stubs.internal;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import stubs.Http;

public final class LogModuleHandler implements HttpHandler {
    private final ArrayNode accessLogs = Replies.MAPPER.createArrayNode();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"/log/access".equals(exchange.getRequestURI().getPath())) {
            Http.send(exchange, 404, "text/plain", "Not Found");
        } else if ("POST".equals(exchange.getRequestMethod())) {
            synchronized (accessLogs) {
                accessLogs.add(Replies.MAPPER.readTree(Http.body(exchange)));
            }
            Http.send(exchange, 200, "text/plain", "");
        } else if ("GET".equals(exchange.getRequestMethod())) {
            synchronized (accessLogs) {
                Http.json(exchange, 200, accessLogs);
            }
        } else {
            Http.send(exchange, 405, "text/plain", "");
        }
    }
}
