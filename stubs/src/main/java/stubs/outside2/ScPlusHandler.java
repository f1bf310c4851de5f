// Stand-in for the ScPlus eligibility servers (EU and US domains), not the real service: a POST to
// /scplus/{eu|us}/eligibility with the members app's Basic credentials answers whether the device is
// covered in that domain, from the devices of seed.json's "scPlus", with its web portal link and
// warranty dates.
package stubs.outside2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import stubs.Http;
import stubs.Seed;

public final class ScPlusHandler implements HttpHandler {
    private static final DateTimeFormatter REQUEST_DATE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final DateTimeFormatter ANSWER_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode seed;

    public ScPlusHandler(Seed seed) {
        this.seed = seed.node("scPlus");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length != 4 || !"eligibility".equals(path[3]) || !seed.path("domains").has(path[2])
                || !"POST".equals(exchange.getRequestMethod())) {
            error(exchange, 404, "NOT_FOUND", "no such resource");
            return;
        }
        String domain = path[2];
        String appId = seed.path("appId").asText();
        String basic = "Basic " + Base64.getEncoder().encodeToString(
                (appId + ":" + seed.path("appSecret").asText()).getBytes(StandardCharsets.UTF_8));
        if (!basic.equals(exchange.getRequestHeaders().getFirst("authorization"))
                || !appId.equals(exchange.getRequestHeaders().getFirst("x-osp-appId"))) {
            error(exchange, 401, "UNAUTHORIZED", "unknown app credentials");
            return;
        }
        JsonNode request = Http.jsonBody(exchange);
        String serial = request.path("device_serial_number").asText(null);
        String model = request.path("device_model_id").asText(null);
        String country = request.path("country_code").asText(null);
        if (serial == null || model == null || country == null) {
            error(exchange, 400, "BAD_REQUEST", "device_serial_number, device_model_id and country_code are required");
            return;
        }

        JsonNode device = null;
        for (JsonNode candidate : seed.path("domains").path(domain)) {
            if (candidate.path("serial").asText().equals(serial) && candidate.path("model").asText().equals(model)) {
                device = candidate;
            }
        }
        ObjectNode answer = mapper.createObjectNode();
        if (device == null) {
            answer.put("eligible", false).put("code", "NOT_ELIGIBLE")
                    .put("message", "device " + serial + " is not covered in domain " + domain);
            Http.json(exchange, 200, answer);
            return;
        }
        // The warranty starts at the first service date (today when not sent).
        LocalDate start = request.has("first_service_date")
                ? LocalDateTime.parse(request.path("first_service_date").asText(), REQUEST_DATE).toLocalDate()
                : LocalDate.now();
        long warrantyDays = device.path("warrantyDays").asLong();
        LocalDate end = start.plusDays(warrantyDays);
        String policyId = device.path("policyId").asText();
        answer.put("eligible", true).put("code", "ELIGIBLE")
                .put("sc_webportal_uri", "http://127.0.0.1:18080/scplus/" + domain + "/portal/" + policyId
                        + "?serial=" + serial + "&country=" + country)
                .put("policy_id", policyId)
                .put("warranty_start_date", start.format(ANSWER_DATE))
                .put("warranty_end_date", end.format(ANSWER_DATE))
                .put("warranty_days", warrantyDays)
                .put("expire_days", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end))));
        if (request.has("eula_acknowledgement_date")) {
            String eula = request.path("eula_acknowledgement_date").asText();
            answer.put("eula_acknowledgement_date", eula).put("formatted_eula_acknowledgement_date",
                    LocalDateTime.parse(eula, REQUEST_DATE).toLocalDate().toString());
        }
        Http.json(exchange, 200, answer);
    }

    private void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        Http.json(exchange, status, mapper.createObjectNode().put("code", code).put("message", message));
    }
}
