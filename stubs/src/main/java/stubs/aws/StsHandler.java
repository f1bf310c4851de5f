// Stand-in for AWS STS (query protocol, XML answers), not the product: AssumeRole of a seed role
// whose "trustedRoles" name the calling role; issues temporary credentials (kept in Credentials,
// so the other stand-ins, S3 among them, accept them).
package stubs.aws;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.Http;
import stubs.Seed;

public final class StsHandler implements AwsService {
    private static final String XMLNS = "https://sts.amazonaws.com/doc/2011-06-15/";
    private static final Pattern ROLE_ARN = Pattern.compile("arn:aws:iam::(\\d{12}):role/(?:.*/)?([\\w+=,.@-]+)");

    private final Seed seed;
    private final Credentials credentials;

    public StsHandler(Seed seed, Credentials credentials) {
        this.seed = seed;
        this.credentials = credentials;
    }

    @Override
    public void handle(HttpExchange exchange, byte[] body, String callerRole) throws IOException {
        Map<String, String> params = Http.form(body);
        String action = params.get("Action");
        exchange.setAttribute(Http.CALL, "sts " + action + " by " + callerRole);
        if (!"AssumeRole".equals(action)) {
            error(exchange, 400, "InvalidAction", "Could not find operation " + action + " for version 2011-06-15");
            return;
        }
        String roleArn = params.get("RoleArn");
        String sessionName = params.get("RoleSessionName");
        Matcher arn = roleArn == null ? null : ROLE_ARN.matcher(roleArn);
        if (arn == null || !arn.matches()) {
            error(exchange, 400, "ValidationError", "RoleArn must be valid.");
            return;
        }
        JsonNode role = seed.account().equals(arn.group(1)) ? seed.role(arn.group(2)) : null;
        boolean trusted = false;
        if (role != null) {
            for (JsonNode name : role.path("trustedRoles")) {
                trusted |= name.asText().equals(callerRole);
            }
        }
        if (!trusted) {
            error(exchange, 403, "AccessDenied", "User: arn:aws:sts::" + seed.account() + ":assumed-role/" + callerRole
                    + " is not authorized to perform: sts:AssumeRole on resource: " + roleArn);
            return;
        }
        Credentials.Issued issued = credentials.issue(arn.group(2), Duration.ofSeconds(Long.parseLong(params.getOrDefault("DurationSeconds", "3600"))));
        String xml = "<AssumeRoleResponse xmlns=\"" + XMLNS + "\"><AssumeRoleResult>"
                + "<AssumedRoleUser><Arn>arn:aws:sts::" + seed.account() + ":assumed-role/" + arn.group(2) + "/"
                + sessionName + "</Arn><AssumedRoleId>AROA" + Integer.toHexString(arn.group(2).hashCode()).toUpperCase()
                + ":" + sessionName + "</AssumedRoleId></AssumedRoleUser>"
                + "<Credentials><AccessKeyId>" + issued.accessKeyId + "</AccessKeyId><SecretAccessKey>"
                + issued.secretAccessKey + "</SecretAccessKey><SessionToken>" + issued.token + "</SessionToken>"
                + "<Expiration>" + issued.expiration + "</Expiration></Credentials>"
                + "</AssumeRoleResult><ResponseMetadata><RequestId>" + UUID.randomUUID()
                + "</RequestId></ResponseMetadata></AssumeRoleResponse>";
        Http.send(exchange, 200, "text/xml", xml);
    }

    @Override
    public void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        AwsService.xmlError(exchange, XMLNS, status, code, message);
    }
}
