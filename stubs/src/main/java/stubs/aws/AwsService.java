// Stand-in, not the product: one AWS API stand-in behind the HTTPS port (see AwsDispatcher).
package stubs.aws;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.UUID;
import stubs.Http;

public interface AwsService {
    /** Answers a request whose caller holds credentials the stand-ins issued to that role. */
    void handle(HttpExchange exchange, byte[] body, String callerRole) throws IOException;

    /** Answers an error in the service's protocol. */
    void error(HttpExchange exchange, int status, String code, String message) throws IOException;

    /** Answers a caller whose credentials the stand-ins did not issue (or that expired). */
    default void unknownCaller(HttpExchange exchange) throws IOException {
        error(exchange, 403, "InvalidClientTokenId", "The security token included in the request is invalid.");
    }

    /** An error of the AWS query and REST-XML protocols (IAM, STS, CloudFront). */
    static void xmlError(HttpExchange exchange, String xmlns, int status, String code, String message) throws IOException {
        String xml = "<ErrorResponse xmlns=\"" + xmlns + "\"><Error><Type>Sender</Type><Code>" + code
                + "</Code><Message>" + escape(message) + "</Message></Error><RequestId>" + UUID.randomUUID()
                + "</RequestId></ErrorResponse>";
        Http.send(exchange, status, "text/xml", xml);
    }

    /** An error of the AWS JSON 1.1 protocol (KMS, Firehose). */
    static void jsonError(HttpExchange exchange, int status, String code, String message) throws IOException {
        ObjectNode body = JsonNodeFactory.instance.objectNode();
        body.put("__type", code);
        if (message != null) {
            body.put("message", message);
        }
        exchange.getResponseHeaders().set("x-amzn-ErrorType", code);
        Http.send(exchange, status, "application/x-amz-json-1.1", body.toString());
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
