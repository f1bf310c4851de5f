// Stand-in for the myproduct-module, not the product: GET /myproduct/internal/product/eula
// ?imei=&serial=&guid= answers the product EULA date of the member's device (by serial, else
// IMEI), or an empty object when the member or device has none.
package stubs.internal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import stubs.Http;

public final class MyProductModuleHandler implements HttpHandler {
    private final Members members;

    public MyProductModuleHandler(Members members) {
        this.members = members;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())
                || !"/myproduct/internal/product/eula".equals(exchange.getRequestURI().getPath())) {
            Http.send(exchange, 404, "text/plain", "Not Found");
            return;
        }
        Map<String, String> query = Http.query(exchange);
        ObjectNode answer = Replies.MAPPER.createObjectNode();
        ObjectNode user = members.userByGuid(query.get("guid"));
        for (JsonNode device : user == null ? Replies.MAPPER.createArrayNode() : user.path("userDevices")) {
            boolean serial = device.path("serialNumber").asText().equals(query.get("serial"));
            if ((serial || device.path("imei").asText().equals(query.get("imei")))
                    && device.hasNonNull("productEulaDate") && (serial || !answer.has("productEulaDate"))) {
                answer.set("productEulaDate", device.path("productEulaDate"));
            }
        }
        Http.json(exchange, 200, answer);
    }
}
