// Stand-in for the members auth server (OAuth2), not the product: issues access tokens for seed
// members (POST /oauth/token, seed client's basic auth, sa_guid, dvc_uuid, dvc_imei and the
// x-mbrs-ch/-nw/-dvc headers) and answers the resource servers' POST /oauth/check_token for the
// tokens it issued, as Spring's check_token endpoint does (400 invalid_token for others).
package stubs.internal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.time.Instant;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.Http;

public final class AuthServerHandler implements HttpHandler {
    private static final long TOKEN_SECONDS = 3600;

    private final Map<String, ObjectNode> tokens = new ConcurrentHashMap<>();
    private final Members members;

    public AuthServerHandler(Members members) {
        this.members = members;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, "text/plain", "");
            return;
        }
        Map<String, String> form = Http.form(Http.body(exchange));
        JsonNode client = client(Http.basic(exchange));
        if (client == null) {
            oauthError(exchange, 401, "invalid_client", "Bad client credentials");
        } else if ("/oauth/token".equals(path)) {
            issue(exchange, client, form);
        } else if ("/oauth/check_token".equals(path)) {
            check(exchange, form.get("token"));
        } else {
            Http.send(exchange, 404, "text/plain", "Not Found");
        }
    }

    private void issue(HttpExchange exchange, JsonNode client, Map<String, String> form) throws IOException {
        ObjectNode user = members.userByGuid(form.get("sa_guid"));
        String[] network = header(exchange, "x-mbrs-nw");
        String[] device = header(exchange, "x-mbrs-dvc");
        String csc = exchange.getRequestHeaders().getFirst("x-mbrs-ch");
        String mcc = network[0] != null ? network[0] : Objects.toString(members.mcc(Replies.callerIp(exchange)), null);
        JsonNode branch = members.branch(csc, mcc, Replies.callerIp(exchange));
        if (user == null) {
            oauthError(exchange, 400, "invalid_grant", "Not registered user");
            return;
        }
        if (device.length != 2 || branch == null) {
            oauthError(exchange, 400, "invalid_request", "x-mbrs-dvc and a served csc or mcc are mandatory");
            return;
        }
        ObjectNode info = Replies.MAPPER.createObjectNode();
        info.put("user_name", user.path("accountId").asText());
        info.put("client_id", client.path("clientId").asText());
        info.set("scope", client.path("scope"));
        info.set("aud", client.path("resourceIds"));
        info.set("authorities", user.path("authorities"));
        info.put("exp", Instant.now().getEpochSecond() + TOKEN_SECONDS);
        ObjectNode deviceInfo = info.putObject("device");
        deviceInfo.put("model", device[0]);
        deviceInfo.put("os", device[1]);
        deviceInfo.put("duid", form.get("dvc_uuid"));
        deviceInfo.put("imei", form.get("dvc_imei"));
        ObjectNode networkInfo = info.putObject("network");
        networkInfo.put("csc", csc);
        networkInfo.put("mcc", mcc);
        networkInfo.put("mnc", network.length > 1 ? network[1] : null);
        ObjectNode branchInfo = info.putObject("branch");
        branchInfo.put("id", branch.path("branchId").asLong());
        branchInfo.put("name", branch.path("branchName").asText());
        branchInfo.put("region", branch.path("region").asText());
        branchInfo.put("country", branch.path("countryCode").asText());

        String token = UUID.randomUUID().toString();
        tokens.put(token, info);
        ObjectNode answer = Replies.MAPPER.createObjectNode();
        answer.put("access_token", token);
        answer.put("token_type", "bearer");
        answer.put("expires_in", TOKEN_SECONDS);
        StringBuilder scope = new StringBuilder();
        client.path("scope").forEach(s -> scope.append(scope.length() == 0 ? "" : " ").append(s.asText()));
        answer.put("scope", scope.toString());
        Http.json(exchange, 200, answer);
    }

    private void check(HttpExchange exchange, String token) throws IOException {
        ObjectNode info = token == null ? null : tokens.get(token);
        if (info == null) {
            oauthError(exchange, 400, "invalid_token", "Token was not recognised");
        } else if (info.path("exp").asLong() < Instant.now().getEpochSecond()) {
            tokens.remove(token);
            oauthError(exchange, 400, "invalid_token", "Token has expired");
        } else {
            ObjectNode answer = info.deepCopy();
            answer.put("active", true);
            Http.json(exchange, 200, answer);
        }
    }

    /** The seed client of a basic Authorization header's "id:secret", or null. */
    private JsonNode client(String basic) {
        if (basic == null) {
            return null;
        }
        String[] idSecret = basic.split(":", 2);
        JsonNode client = members.find("oauthClients", "clientId", idSecret[0]);
        return client != null && idSecret.length == 2 && client.path("secret").asText().equals(idSecret[1])
                ? client : null;
    }

    /** A header's "/"-separated parts; one null part when the header is absent. */
    private static String[] header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null || value.isEmpty() ? new String[] {null} : value.split("/");
    }

    private static void oauthError(HttpExchange exchange, int status, String error, String description)
            throws IOException {
        ObjectNode body = Replies.MAPPER.createObjectNode();
        body.put("error", error);
        body.put("error_description", description);
        Http.json(exchange, status, body);
    }
}
