// Stand-in, not the product: one AWS API stand-in behind the HTTPS port (see AwsDispatcher).
package stubs.aws;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

public interface AwsService {
    /** Answers a request whose caller holds credentials the stand-ins issued to that role. */
    void handle(HttpExchange exchange, byte[] body, String callerRole) throws IOException;

    /** Answers an error in the service's protocol. */
    void error(HttpExchange exchange, int status, String code, String message) throws IOException;

    /** Answers a caller whose credentials the stand-ins did not issue (or that expired). */
    default void unknownCaller(HttpExchange exchange) throws IOException {
        error(exchange, 403, "InvalidClientTokenId", "The security token included in the request is invalid.");
    }
}
