// Stand-in for the common-module, not the product: answers from the seed branches, OS list,
// devices, applications and geoip table
//   GET /common/branch/search?csc=&mcc=               the branch (by CSC, else MCC, else caller geoip)
//   GET /common/os?osVersion=&osType=                 the OS (id, order) of that major version
//   GET /common/device/{model}, .../{model}/marketing the device, its marketing name
//   GET /common/application/{appId}?applicationPackage=  the application (empty when not served)
//   GET /common/geoip/mcc?ip=                         the MCC of the address
package stubs.internal;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import stubs.Http;
import stubs.Seed;

public final class CommonModuleHandler implements HttpHandler {
    private static final String UNSUPPORTED_DEVICE = "4015";

    private final Seed seed;
    private final Members members;

    public CommonModuleHandler(Seed seed, Members members) {
        this.seed = seed;
        this.members = members;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/common/".length()).split("/");
        Map<String, String> query = Http.query(exchange);
        if (!"GET".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, "text/plain", "");
        } else if (path.length == 2 && "branch".equals(path[0]) && "search".equals(path[1])) {
            JsonNode branch = members.branch(query.get("csc"), query.get("mcc"), Replies.callerIp(exchange));
            if (branch == null) {
                Replies.error(exchange, "4037", "This branch is not supported");
            } else {
                Http.json(exchange, 200, branch);
            }
        } else if (path.length == 1 && "os".equals(path[0])) {
            os(exchange, query.get("osVersion"), query.get("osType"));
        } else if ((path.length == 2 || path.length == 3 && "marketing".equals(path[2])) && "device".equals(path[0])) {
            JsonNode device = members.find("devices", "modelName", path[1]);
            if (device == null) {
                Replies.error(exchange, UNSUPPORTED_DEVICE, "This Device Model is not supported");
            } else if (path.length == 3) {
                Http.send(exchange, 200, "text/plain;charset=UTF-8", device.path("marketingName").path("marketingName").asText());
            } else {
                Http.json(exchange, 200, device);
            }
        } else if (path.length == 2 && "application".equals(path[0])) {
            JsonNode app = members.find("applications", "appId", path[1]);
            String appPackage = query.get("applicationPackage");
            if (app == null || appPackage != null && !appPackage.isEmpty()
                    && !appPackage.equals(app.path("packageName").asText())) {
                Replies.empty(exchange);
            } else {
                Http.json(exchange, 200, app);
            }
        } else if (path.length == 2 && "geoip".equals(path[0]) && "mcc".equals(path[1])) {
            Integer mcc = members.mcc(query.get("ip"));
            if (mcc == null) {
                Replies.error(exchange, "4035", "MCC does NOT exist");
            } else {
                Http.json(exchange, 200, Replies.MAPPER.getNodeFactory().numberNode(mcc));
            }
        } else {
            Http.send(exchange, 404, "text/plain", "Not Found");
        }
    }

    /** The seed OS of that type whose major version (before the first dot) is the asked one. */
    private void os(HttpExchange exchange, String osVersion, String osType) throws IOException {
        String major = osVersion == null ? "" : osVersion.split("\\.")[0];
        for (JsonNode os : seed.node("osList")) {
            if (os.path("osType").asText().equalsIgnoreCase(osType) && os.path("version").asText().equals(major)) {
                Http.json(exchange, 200, os);
                return;
            }
        }
        Replies.empty(exchange);
    }
}
