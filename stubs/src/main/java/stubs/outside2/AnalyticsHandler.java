// Stand-in for the feedback analytics server, not the real service: GET
// /analytics/feedback/count/{mainType}/{subType}?branchId=&betaProjectId= counts the feedback of
// seed.json's "feedbackAnalytics" with those types, branch and beta project from the last 30 days:
// closed ones, and open ones by age (green up to 3 days, yellow up to 7, red older), with the closed
// share in percent and the start of the current hour. A main type the seed does not know answers 404.
package stubs.outside2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import stubs.Http;
import stubs.Seed;

public final class AnalyticsHandler implements HttpHandler {
    private static final int RECENT_DAYS = 30;

    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode feedback;

    public AnalyticsHandler(Seed seed) {
        this.feedback = seed.node("feedbackAnalytics");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = Http.query(exchange);
        boolean knownType = false;
        for (JsonNode item : feedback) {
            knownType |= path.length == 6 && item.path("mainType").asText().equals(path[4]);
        }
        if (!knownType || !"feedback".equals(path[2]) || !"count".equals(path[3]) || !"GET".equals(exchange.getRequestMethod())) {
            Http.json(exchange, 404, mapper.createObjectNode().put("status", 404)
                    .put("message", "no feedback counts for " + exchange.getRequestURI().getPath()));
            return;
        }
        int closed = 0;
        int green = 0;
        int yellow = 0;
        int red = 0;
        for (JsonNode item : feedback) {
            int age = item.path("daysAgo").asInt();
            if (item.path("mainType").asText().equals(path[4]) && item.path("subType").asText().equals(path[5])
                    && item.path("branchId").asText().equals(query.get("branchId"))
                    && item.path("betaProjectId").asText().equals(query.get("betaProjectId")) && age <= RECENT_DAYS) {
                if (item.path("closed").asBoolean()) {
                    closed++;
                } else if (age <= 3) {
                    green++;
                } else if (age <= 7) {
                    yellow++;
                } else {
                    red++;
                }
            }
        }
        int all = closed + green + yellow + red;
        Http.json(exchange, 200, mapper.createObjectNode().put("closedCount", closed).put("openedGreenCount", green)
                .put("openedYellowCount", yellow).put("openedRedCount", red).put("allCount", all)
                .put("closedPercent", all == 0 ? 0.0 : closed * 100.0 / all)
                .put("lastHourDt", Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli()));
    }
}
