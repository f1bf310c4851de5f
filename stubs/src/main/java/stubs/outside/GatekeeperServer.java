// Stand-in, not the real service: the GDPR gatekeeper as GdprService calls it, each call with
// Basic service_code:service_secret of a seed service (seed.json "gatekeeper").
//   GET  /gatekeeper/tickets?service_code=S   the service's open tickets, a JSON array of GkUserDataDTO
//   POST /gatekeeper/results    JSON GkResultDTO (service_code, gk_id, result_code, ...): closes the ticket
//   POST /gatekeeper/withdraw   JSON {sa_guid, service_code}: opens a withdraw ticket (W/R) for that user
// Open tickets start from the seed tickets; a result closes its ticket, new tickets are kept here. A refused result or
// withdraw answers 400 with a JSON body the client reads back as its result.
package stubs.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import stubs.Http;
import stubs.Seed;

public final class GatekeeperServer implements HttpHandler {
    public static final String PATH = "/gatekeeper/";

    private final ObjectMapper json = new ObjectMapper();
    private final JsonNode services;
    /** gk_id -> open ticket (with its service in source_service_cd). */
    private final Map<String, ObjectNode> open = new ConcurrentHashMap<>();
    private final AtomicLong next = new AtomicLong(1000);

    public GatekeeperServer(Seed seed) {
        services = seed.node("gatekeeper").path("services");
        for (JsonNode ticket : seed.node("gatekeeper").path("tickets")) {
            open.put(ticket.path("gk_id").asText(), ticket.deepCopy());
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String service = service(exchange);
            String path = exchange.getRequestURI().getPath().substring(PATH.length());
            if (service == null) {
                Http.json(exchange, 401, json.createObjectNode().put("reason", "unknown service code or wrong secret"));
            } else if (path.equals("tickets") && "GET".equals(exchange.getRequestMethod())) {
                tickets(exchange, service);
            } else if (path.equals("results") && "POST".equals(exchange.getRequestMethod())) {
                result(exchange, service, json.readTree(Http.body(exchange)));
            } else if (path.equals("withdraw") && "POST".equals(exchange.getRequestMethod())) {
                withdraw(exchange, service, json.readTree(Http.body(exchange)));
            } else {
                Http.json(exchange, 404, json.createObjectNode().put("reason", "no such resource"));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            Http.json(exchange, 500, json.createObjectNode().put("reason", String.valueOf(e)));
        }
    }

    private void tickets(HttpExchange exchange, String service) throws IOException {
        if (!service.equals(Http.query(exchange).get("service_code"))) {
            Http.json(exchange, 400, json.createObjectNode().put("reason", "service_code is not the caller's"));
            return;
        }
        ArrayNode answer = json.createArrayNode();
        open.values().stream().filter(t -> service.equals(t.path("source_service_cd").asText()))
                .sorted((a, b) -> a.path("gk_id").asText().compareTo(b.path("gk_id").asText())).forEach(answer::add);
        Http.json(exchange, 200, answer);
    }

    private void result(HttpExchange exchange, String service, JsonNode result) throws IOException {
        String gkId = result.path("gk_id").asText();
        ObjectNode ticket = open.get(gkId);
        ObjectNode answer = json.createObjectNode().put("service_code", service).put("gk_id", gkId);
        if (!service.equals(result.path("service_code").asText()) || ticket == null
                || !service.equals(ticket.path("source_service_cd").asText())) {
            Http.json(exchange, 400, answer.put("reason", "gk_id " + gkId + " is not an open ticket of " + service));
        } else if (!ticket.path("event_type").asText().equals(result.path("event_type").asText())
                || !ticket.path("event_sub_type").asText().equals(result.path("event_sub_type").asText())) {
            Http.json(exchange, 400, answer.put("reason", "event type is not the ticket's"));
        } else if (open.remove(gkId, ticket)) {
            Http.json(exchange, 200, answer.put("result_code", result.path("result_code").asText())
                    .put("event_type", result.path("event_type").asText())
                    .put("event_sub_type", result.path("event_sub_type").asText())
                    .put("reason", "result of " + gkId + " recorded"));
        } else {
            Http.json(exchange, 400, answer.put("reason", "gk_id " + gkId + " was closed meanwhile"));
        }
    }

    private void withdraw(HttpExchange exchange, String service, JsonNode request) throws IOException {
        String guid = request.path("sa_guid").asText();
        if (!service.equals(request.path("service_code").asText()) || guid.isEmpty()) {
            Http.json(exchange, 400, json.createObjectNode().put("reason", "sa_guid and the caller's service_code are required"));
            return;
        }
        long n = next.incrementAndGet();
        ObjectNode ticket = json.createObjectNode().put("source_service_cd", service).put("gk_id", "GK" + n)
                .put("sa_guid", guid).put("event_type", "W").put("event_sub_type", "R").put("resend_count", "0")
                .put("issue_date", LocalDate.now().toString()).put("ticket_id", "T" + n).put("ticket_count", "1");
        open.put("GK" + n, ticket);
        Http.json(exchange, 200, json.createObjectNode().put("gk_id", "GK" + n).put("ticket_id", "T" + n)
                .put("sa_guid", guid).put("service_code", service));
    }

    /** The service code of the caller's Basic code:secret, or null when it is no seed service's. */
    private String service(HttpExchange exchange) {
        String basic = Http.basic(exchange);
        for (JsonNode service : services) {
            if ((service.path("code").asText() + ":" + service.path("secret").asText()).equals(basic)) {
                return service.path("code").asText();
            }
        }
        return null;
    }
}
