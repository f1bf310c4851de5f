// Stand-in for AWS IAM (query protocol, XML answers), not the product: ListAttachedRolePolicies
// from the roles and policies of seed.json.
package stubs.aws;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import stubs.Http;
import stubs.Seed;

public final class IamHandler implements AwsService {
    private static final String XMLNS = "https://iam.amazonaws.com/doc/2010-05-08/";

    private final Seed seed;

    public IamHandler(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void handle(HttpExchange exchange, byte[] body, String callerRole) throws IOException {
        Map<String, String> params = Http.form(body);
        String action = params.get("Action");
        exchange.setAttribute(Http.CALL, "iam " + action + " by " + callerRole);
        if (!"ListAttachedRolePolicies".equals(action)) {
            error(exchange, 400, "InvalidAction", "Could not find operation " + action + " for version 2010-05-08");
            return;
        }
        String roleName = params.get("RoleName");
        JsonNode role = roleName == null ? null : seed.role(roleName);
        if (role == null) {
            error(exchange, 404, "NoSuchEntity", "The role with name " + roleName + " cannot be found.");
            return;
        }
        StringBuilder xml = new StringBuilder("<ListAttachedRolePoliciesResponse xmlns=\"" + XMLNS + "\">")
                .append("<ListAttachedRolePoliciesResult><AttachedPolicies>");
        for (JsonNode policy : role.path("policies")) {
            // Every ARN is built as a customer managed policy of the seed account; AWS managed
            // policies carry aws in that field instead.
            xml.append("<member><PolicyName>").append(AwsService.escape(policy.asText())).append("</PolicyName>")
                    .append("<PolicyArn>arn:aws:iam::").append(seed.account()).append(":policy/")
                    .append(AwsService.escape(policy.asText())).append("</PolicyArn></member>");
        }
        // IsTruncated is fixed at false and Marker and MaxItems are ignored, whereas IAM pages
        // this list.
        xml.append("</AttachedPolicies><IsTruncated>false</IsTruncated></ListAttachedRolePoliciesResult>")
                .append("<ResponseMetadata><RequestId>").append(UUID.randomUUID()).append("</RequestId></ResponseMetadata>")
                .append("</ListAttachedRolePoliciesResponse>");
        Http.send(exchange, 200, "text/xml", xml.toString());
    }

    @Override
    public void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        AwsService.xmlError(exchange, XMLNS, status, code, message);
    }
}
