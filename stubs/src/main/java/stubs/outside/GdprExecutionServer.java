// Stand-in, not the real service: the GDPR execution API as GdprService.executeGdprProcess calls it.
//   POST /gdpr-execution/executions (x-api-key), JSON {stateMachineArn, name, input}; input is a JSON text
//   with caller, timestamp, membersId, guid and signature, the SHA1withRSA signature of
//   "caller|timestamp|membersId|guid" (NFC, UTF-8).
// It checks the API key, the state machine and the signature (public key of seed.json "gdprExecution")
// and answers {executionArn, startDate}; the executions it started are kept here, so a second start
// of the same name on the same state machine is refused.
package stubs.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.Normalizer;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.Http;
import stubs.Seed;

public final class GdprExecutionServer implements HttpHandler {
    public static final String PATH = "/gdpr-execution/";

    private final ObjectMapper json = new ObjectMapper();
    private final JsonNode seed;
    private final PublicKey publicKey;
    /** Execution ARN -> its input. */
    private final Map<String, String> executions = new ConcurrentHashMap<>();

    public GdprExecutionServer(Seed seed) throws GeneralSecurityException {
        this.seed = seed.node("gdprExecution");
        publicKey = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(this.seed.path("publicKey").asText())));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            JsonNode request = json.readTree(Http.body(exchange));
            String stateMachine = request.path("stateMachineArn").asText();
            String name = request.path("name").asText();
            JsonNode input = request.hasNonNull("input") ? json.readTree(request.path("input").asText()) : null;
            if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals(PATH + "executions")) {
                message(exchange, 404, "no such resource");
            } else if (!seed.path("apiKey").asText().equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
                message(exchange, 403, "Forbidden");
            } else if (!contains(seed.path("stateMachines"), stateMachine)) {
                message(exchange, 400, "StateMachineDoesNotExist: " + stateMachine);
            } else if (input == null || name.isEmpty()) {
                message(exchange, 400, "name and input are required");
            } else if (!verifies(input)) {
                message(exchange, 400, "the signature of the input does not verify");
            } else {
                String arn = stateMachine.replace(":stateMachine:", ":execution:") + ":" + name;
                if (executions.putIfAbsent(arn, input.toString()) != null) {
                    message(exchange, 400, "ExecutionAlreadyExists: " + arn);
                } else {
                    Http.json(exchange, 200, json.createObjectNode().put("executionArn", arn)
                            .put("startDate", System.currentTimeMillis() / 1000));
                }
            }
        } catch (RuntimeException | IOException | GeneralSecurityException e) {
            e.printStackTrace();
            message(exchange, 500, String.valueOf(e));
        }
    }

    private boolean verifies(JsonNode input) throws GeneralSecurityException {
        if (!input.path("signature").isTextual()) {
            return false;
        }
        // A key the client left out (a null value) is joined as the text "null", as the client does.
        String base = String.join("|", text(input, "caller"), text(input, "timestamp"), text(input, "membersId"),
                text(input, "guid"));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(publicKey);
        verifier.update(Normalizer.normalize(base, Normalizer.Form.NFC).getBytes(StandardCharsets.UTF_8));
        try {
            return verifier.verify(Base64.getMimeDecoder().decode(input.path("signature").asText()));
        } catch (java.security.SignatureException e) {
            return false;
        }
    }

    private static String text(JsonNode node, String field) {
        return node.hasNonNull(field) ? node.path(field).asText() : "null";
    }

    private static boolean contains(JsonNode list, String value) {
        for (JsonNode item : list) {
            if (item.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private void message(HttpExchange exchange, int status, String message) throws IOException {
        Http.json(exchange, status, json.createObjectNode().put("message", message));
    }
}
