// Stand-in, not the product: the HTTPS front of the AWS API stand-ins. It picks the stand-in by
// the service name in the SigV4 credential scope (Credential=AKID/date/region/<service>/aws4_request)
// and lets through only callers with credentials the stand-ins issued (signatures are not checked).
package stubs.aws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.Http;

public final class AwsDispatcher implements HttpHandler {
    private static final Pattern CREDENTIAL =
            Pattern.compile("Credential=([^/,\\s]+)/[^/]+/([^/]+)/([^/]+)/aws4_request");

    private final Map<String, AwsService> services = new HashMap<>();
    private final Credentials credentials;

    public AwsDispatcher(Credentials credentials) {
        this.credentials = credentials;
    }

    public void register(String serviceName, AwsService service) {
        services.put(serviceName, service);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            Matcher m = authorization == null ? null : CREDENTIAL.matcher(authorization);
            if (m == null || !m.find()) {
                Http.send(exchange, 403, "text/plain", "MissingAuthenticationToken: request is not signed with SigV4");
                return;
            }
            // The scope's date and region are matched but never compared, while AWS refuses a
            // credential scope for the wrong region or date.
            AwsService service = services.get(m.group(3));
            if (service == null) {
                Http.send(exchange, 404, "text/plain", "no stand-in for AWS service " + m.group(3));
                return;
            }
            byte[] body = Http.body(exchange);
            Credentials.Issued caller = credentials.find(m.group(1),
                    exchange.getRequestHeaders().getFirst("X-Amz-Security-Token"));
            if (caller == null) {
                exchange.setAttribute(Http.CALL, m.group(3) + " by unknown " + m.group(1));
                service.unknownCaller(exchange);
                return;
            }
            service.handle(exchange, body, caller.role);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            Http.send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }
}
