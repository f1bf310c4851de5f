// Stand-in for the user-module, not the product: keeps the members (seed) and answers
//   GET  /user/internal/gdpr/withdraw/process?guid=   whether the member is withdrawing
//   GET  /user/internal/gdpr/lock/channel?guid=       the channel (GDPR, LGPD) of a locked member
//   PUT  /user/{membersId}/branch?branchId=...         sets the member's last branch
//   POST /user/{membersId}/device, PUT (same path)     registers a device, updates its IMEI
//   PUT  /user/{membersId}/detail                      fills the names from the account profile
//   GET  /user/eula/{membersId}?guid=                  whether the member agreed to the EULA
//   GET  /user/eula?membersId=&guid=&serial=           the member's and the device's EULA
package stubs.internal;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.Map;
import stubs.Http;

/**
 * Splits the path after "/user/" into segments and routes on their count, their text and the
 * method: the GDPR reads find the member by the guid query, the EULA reads by a membersId from the
 * path or the query, and the calls that change a member by the membersId segment. Those changes
 * edit the shared Members node in place while holding that node's lock, which MembersUserHandler
 * also takes while it writes the member out. Failures answer Members error codes with 400 through
 * Replies, and any route left unmatched falls through to 404.
 */
public final class UserModuleHandler implements HttpHandler {
    private static final String USER_NOT_MATCH = "4033";

    private final Members members;

    public UserModuleHandler(Members members) {
        this.members = members;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/user/".length()).split("/");
        String method = exchange.getRequestMethod();
        Map<String, String> query = Http.query(exchange);
        if ("GET".equals(method) && path.length == 4 && "internal".equals(path[0]) && "gdpr".equals(path[1])) {
            ObjectNode user = members.userByGuid(query.get("guid"));
            if ("withdraw".equals(path[2]) && "process".equals(path[3])) {
                Http.json(exchange, 200, Replies.MAPPER.getNodeFactory().booleanNode(
                        user != null && user.path("withdrawing").asBoolean()));
                return;
            } else if ("lock".equals(path[2]) && "channel".equals(path[3])) {
                Http.send(exchange, 200, "text/plain;charset=UTF-8",
                        user == null ? "" : user.path("gdprLockChannel").asText(""));
                return;
            }
        } else if ("GET".equals(method) && "eula".equals(path[0])) {
            eula(exchange, path.length == 2 ? path[1] : query.get("membersId"), query, path.length == 1);
            return;
        } else if (path.length == 2) {
            ObjectNode user = members.userByMembersId(path[0]);
            if (user == null) {
                Replies.error(exchange, "4049", "Members ID does not Exist");
                return;
            }
            synchronized (user) {
                if ("branch".equals(path[1]) && "PUT".equals(method)) {
                    branch(exchange, user, query.get("branchId"));
                    return;
                } else if ("device".equals(path[1]) && ("POST".equals(method) || "PUT".equals(method))) {
                    device(exchange, user, Replies.MAPPER.readTree(Http.body(exchange)), "POST".equals(method));
                    return;
                } else if ("detail".equals(path[1]) && "PUT".equals(method)) {
                    detail(exchange, user, Replies.MAPPER.readTree(Http.body(exchange)));
                    return;
                }
            }
        }
        Http.send(exchange, 404, "text/plain", "Not Found");
    }

    private void branch(HttpExchange exchange, ObjectNode user, String branchId) throws IOException {
        if (branchId == null || members.find("branches", "branchId", branchId) == null) {
            Replies.error(exchange, "4020", "Branch does NOT exist");
            return;
        }
        user.put("lastBranchId", Long.parseLong(branchId));
        Http.send(exchange, 200, "text/plain", "");
    }

    private void device(HttpExchange exchange, ObjectNode user, JsonNode body, boolean register) throws IOException {
        if (!user.path("accountId").asText().equals(body.path("accountId").asText())) {
            Replies.error(exchange, USER_NOT_MATCH, "Parent's USER does NOT match current USER");
            return;
        }
        String serial = body.path("deviceUUID").asText("").trim();
        ObjectNode device = null;
        for (JsonNode known : user.path("userDevices")) {
            if (known.path("serialNumber").asText().equals(serial)) {
                device = (ObjectNode) known;
            }
        }
        if (device == null && !register || serial.isEmpty()) {
            Replies.error(exchange, "4005", "Invalid Parameter(no device " + serial + ")");
            return;
        }
        if (device == null) {
            device = ((ArrayNode) user.withArray("userDevices")).addObject();
            device.put("membersId", user.path("membersId").asText());
            device.put("serialNumber", serial);
        }
        if (!body.path("imei").asText("").isEmpty()) {
            device.put("imei", body.path("imei").asText());
        }
        if (!body.path("productCode").asText("").isEmpty()) {
            device.put("productCode", body.path("productCode").asText());
        }
        Http.json(exchange, 200, device);
    }

    private void detail(HttpExchange exchange, ObjectNode user, JsonNode body) throws IOException {
        if (!user.path("accountId").asText().equals(body.path("guid").asText())) {
            Replies.error(exchange, USER_NOT_MATCH, "Parent's USER does NOT match current USER");
            return;
        }
        JsonNode profile = user.path("accountProfile");
        user.put("firstName", profile.path("firstName").asText(null));
        user.put("lastName", profile.path("lastName").asText(null));
        Http.json(exchange, 200, user);
    }

    private void eula(HttpExchange exchange, String membersId, Map<String, String> query, boolean withDevice)
            throws IOException {
        ObjectNode user = members.userByMembersId(membersId);
        if (user == null || !user.path("accountId").asText().equals(query.get("guid"))) {
            Replies.error(exchange, USER_NOT_MATCH, "Parent's USER does NOT match current USER");
            return;
        }
        if (!withDevice) {
            Http.send(exchange, 200, "text/plain;charset=UTF-8", String.valueOf(user.hasNonNull("eulaAgreementDate")));
            return;
        }
        JsonNode device = Replies.MAPPER.createObjectNode();
        for (JsonNode known : user.path("userDevices")) {
            if (known.path("serialNumber").asText().equals(query.get("serial"))) {
                device = known;
            }
        }
        ObjectNode answer = Replies.MAPPER.createObjectNode();
        answer.set("userEula", eulaOf(user));
        answer.set("deviceEula", eulaOf(device));
        Http.json(exchange, 200, answer);
    }

    /** The agreement of a member or device: agreed when it holds an agreement date. */
    private static ObjectNode eulaOf(JsonNode holder) {
        JsonNode date = holder.path("eulaAgreementDate");
        ObjectNode eula = Replies.MAPPER.createObjectNode();
        eula.put("eulaAgreement", date.isNumber());
        eula.set("eulaAgreementDate", date.isNumber() ? date : null);
        return eula;
    }
}
