// Stand-in for the members-user service, not the product: GET /members/user/{guid} answers the
// member (as the user-module keeps it) or the Members error for an unknown guid.
package stubs.internal;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import stubs.Http;

public final class MembersUserHandler implements HttpHandler {
    private static final String PREFIX = "/members/user/";

    private final Members members;

    public MembersUserHandler(Members members) {
        this.members = members;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String guid = exchange.getRequestURI().getPath().substring(PREFIX.length());
        if (!"GET".equals(exchange.getRequestMethod()) || guid.isEmpty() || guid.contains("/")) {
            Http.send(exchange, 404, "text/plain", "Not Found");
            return;
        }
        ObjectNode user = members.userByGuid(guid);
        if (user == null) {
            Replies.error(exchange, "4052", "User does not Exist");
        } else {
            synchronized (user) {
                Http.json(exchange, 200, user);
            }
        }
    }
}
