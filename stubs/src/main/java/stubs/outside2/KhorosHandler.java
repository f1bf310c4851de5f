// Stand-in for the Khoros (lithium) community cache, not the real service: GET
// /khoros/{r1|r2|us|eu}/home and /khoros/{community}/categories with ?topLevelCategoryId={country}
// answer that community's categories of the country from seed.json's "khoros" ("data" holds them;
// the home adds the count and the first as featured). An unknown community or country answers 404.
package stubs.outside2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import stubs.Http;
import stubs.Seed;

public final class KhorosHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode seed;

    public KhorosHandler(Seed seed) {
        this.seed = seed.node("khoros");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String country = Http.query(exchange).get("topLevelCategoryId");
        JsonNode categories = path.length == 4 && country != null ? seed.path(path[2]).path(country) : null;
        if (categories == null || !categories.isArray() || !"GET".equals(exchange.getRequestMethod())
                || !("home".equals(path[3]) || "categories".equals(path[3]))) {
            Http.json(exchange, 404, mapper.createObjectNode().put("status", "error")
                    .put("message", "no cache entry for " + exchange.getRequestURI()));
            return;
        }
        ObjectNode answer = mapper.createObjectNode().put("status", "success");
        ObjectNode data = answer.putObject("data");
        data.put("community", path[2]).put("topLevelCategoryId", country);
        if ("home".equals(path[3])) {
            data.put("categoryCount", categories.size()).set("featured", categories.path(0));
        } else {
            data.set("items", categories);
        }
        Http.json(exchange, 200, answer);
    }
}
