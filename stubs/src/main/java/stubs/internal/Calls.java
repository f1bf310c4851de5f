// Stand-in helper, not the product: counts the calls each counted stand-in receives
// (by method and path) and answers GET /stubs/calls?method=GET&path=/common/branch/search with
// that count, so that a caller can see which lookups reached a stand-in.
package stubs.internal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import stubs.Http;

public final class Calls implements HttpHandler {
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    /** The handler counting each call before passing it to the stand-in (500 when that fails). */
    public HttpHandler counting(HttpHandler standIn) {
        return exchange -> {
            counts.computeIfAbsent(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(),
                    key -> new AtomicInteger()).incrementAndGet();
            try {
                standIn.handle(exchange);
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                Http.send(exchange, 500, "text/plain", String.valueOf(e));
            }
        };
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = Http.query(exchange);
        AtomicInteger count = counts.get(query.get("method") + " " + query.get("path"));
        Http.send(exchange, 200, "text/plain", String.valueOf(count == null ? 0 : count.get()));
    }
}
