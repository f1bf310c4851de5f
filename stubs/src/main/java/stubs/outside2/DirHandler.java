// Stand-in for DIR (device information repository), not the real service: POST
// /dir/profile/device/firstRegDate with the configured bearer token and {"deviceID", "idType": IMEI|SN}
// answers the device's first registration date from seed.json's "dir" devices; an unknown device
// answers 404.
package stubs.outside2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import stubs.Http;
import stubs.Seed;

public final class DirHandler implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode seed;

    public DirHandler(Seed seed) {
        this.seed = seed.node("dir");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"/dir/profile/device/firstRegDate".equals(exchange.getRequestURI().getPath())
                || !"POST".equals(exchange.getRequestMethod())) {
            error(exchange, 404, "no such resource");
            return;
        }
        if (!("Bearer " + seed.path("token").asText()).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            error(exchange, 401, "invalid access token");
            return;
        }
        JsonNode request = Http.jsonBody(exchange);
        String deviceId = request.path("deviceID").asText(null);
        String idType = request.path("idType").asText();
        String field = "IMEI".equals(idType) ? "imei" : "SN".equals(idType) ? "serial" : null;
        if (deviceId == null || field == null) {
            error(exchange, 400, "deviceID and idType (IMEI or SN) are required");
            return;
        }
        for (JsonNode device : seed.path("devices")) {
            if (device.path(field).asText().equals(deviceId)) {
                Http.json(exchange, 200, mapper.createObjectNode().put("deviceID", deviceId).put("idType", idType)
                        .put("firstRegDate", device.path("firstRegDate").asText()));
                return;
            }
        }
        error(exchange, 404, "no registration of " + idType + " " + deviceId);
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        Http.json(exchange, status, mapper.createObjectNode().put("status", status).put("message", message));
    }
}
