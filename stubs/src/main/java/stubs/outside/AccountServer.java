// Stand-in, not the real service: the account server as SamsungAccountClientImpl calls it, written from
// what that client sends and reads. Seed apps, users, SSO sessions and authorization codes come from
// seed.json "accountServer"; the access tokens it issues are kept here.
// HTTPS (the client fixes these URLs to https), the caller app given by Basic id:secret and x-osp-appId:
//   GET  /account/license?authToken=T   token validation: XML AuthorizeTokenResultVO, or an XML <error>
//   GET  /account/profile/{guid}        the profile XML whose elements XmlParser reads
//   POST /account/profile/userid        XML UserLoginIDVO -> <string>guid</string>
//   GET  /identity/attributes?subjectid=S   SSO session check: "name=value" lines, the uid after "=uid"
// HTTP (path fixed by the client; it picks http for a host without letters):
//   POST /auth/oauth2/token?grant_type=authorization_code&code=&client_id=&client_secret=   JSON token
package stubs.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.Http;
import stubs.Seed;

/**
 * Sends the token and SSO paths to their handlers before any app check, and requires every other
 * path to carry a Basic id:secret of a seed app whose id also equals the x-osp-appId header. The
 * constructor loads the seed authorization codes into a map, and token removes a code as it
 * exchanges it, so each code yields at most one access token. Tokens are random UUID hex kept in
 * memory with guid, app id, scope and expiry; license looks them up and rejects any with zero or
 * fewer seconds left. Apps and users are found by a linear scan of the seed JSON, and a
 * RuntimeException becomes a 500 carrying the exception text.
 */
public final class AccountServer implements HttpHandler {
    public static final String HTTPS_PATH = "/account/";
    public static final String SSO_PATH = "/identity/attributes";
    public static final String TOKEN_PATH = "/auth/oauth2/token";
    private static final long TOKEN_SECONDS = 3600;

    private final ObjectMapper json = new ObjectMapper();
    private final JsonNode apps;
    private final JsonNode users;
    /** Authorization code -> guid; a code is good for one exchange. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Access token -> guid, app id, scope, expiry (epoch seconds). */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();

    public AccountServer(Seed seed) {
        apps = seed.node("accountServer").path("apps");
        users = seed.node("accountServer").path("users");
        for (JsonNode user : users) {
            user.path("authCodes").forEach(code -> codes.put(code.asText(), user.path("guid").asText()));
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = Http.query(exchange);
            if (path.equals(TOKEN_PATH)) {
                token(exchange, query);
            } else if (path.equals(SSO_PATH)) {
                sso(exchange, query.get("subjectid"));
            } else if (!appCalls(exchange)) {
                error(exchange, 401, "UNKNOWN_APP", "unknown app or wrong app secret");
            } else if (path.equals(HTTPS_PATH + "license")) {
                license(exchange, query.get("authToken"));
            } else if (path.equals(HTTPS_PATH + "profile/userid")) {
                String body = new String(Http.body(exchange), StandardCharsets.UTF_8);
                userId(exchange, tag(body, "loginID"), tag(body, "loginIDTypeCode"));
            } else if (path.startsWith(HTTPS_PATH + "profile/")) {
                profile(exchange, path.substring((HTTPS_PATH + "profile/").length()));
            } else {
                error(exchange, 404, "NOT_FOUND", "no such resource: " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private void token(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonNode app = app(query.get("client_id"), query.get("client_secret"));
        if (!"POST".equals(exchange.getRequestMethod()) || !"authorization_code".equals(query.get("grant_type"))) {
            tokenError(exchange, "unsupported_grant_type", "only POST with grant_type authorization_code");
            return;
        } else if (app == null) {
            tokenError(exchange, "invalid_client", "unknown client_id or wrong client_secret");
            return;
        }
        String guid = query.get("code") == null ? null : codes.remove(query.get("code"));
        if (guid == null) {
            tokenError(exchange, "invalid_grant", "authorization code unknown or already used");
        } else {
            String accessToken = UUID.randomUUID().toString().replace("-", "");
            long expiry = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
            tokens.put(accessToken, new String[] {guid, app.path("id").asText(), app.path("scope").asText(),
                String.valueOf(expiry)});
            ObjectNode answer = json.createObjectNode().put("access_token", accessToken).put("token_type", "bearer")
                    .put("expires_in", TOKEN_SECONDS)
                    .put("userId", guid);
            Http.json(exchange, 200, answer);
        }
    }

    private void tokenError(HttpExchange exchange, String code, String description) throws IOException {
        Http.json(exchange, 400, json.createObjectNode().put("error", code).put("error_code", code)
                .put("error_description", description));
    }

    private void sso(HttpExchange exchange, String session) throws IOException {
        String appId = exchange.getRequestHeaders().getFirst("x-osp-appId");
        JsonNode user = session == null ? null : user("ssoToken", session);
        if (appId == null || find(apps, "id", appId) == null) {
            Http.send(exchange, 401, "text/plain", "exception.name=UnknownApp " + appId);
        } else if (user == null) {
            Http.send(exchange, 401, "text/plain", "exception.name=InvalidSession " + session);
        } else {
            Http.send(exchange, 200, "text/plain", "userdetails.token.id=" + session + "\n"
                    + "userdetails.attribute.name=uid\n"
                    + "userdetails.attribute.value=" + user.path("guid").asText() + "\n");
        }
    }

    private void license(HttpExchange exchange, String accessToken) throws IOException {
        String[] token = accessToken == null ? null : tokens.get(accessToken);
        long remain = token == null ? 0 : Long.parseLong(token[3]) - System.currentTimeMillis() / 1000;
        if (remain <= 0) {
            error(exchange, 400, "INVALID_TOKEN", "access token unknown or expired");
            return;
        }
        xml(exchange, 200, "<AuthorizeTokenResultVO><authenticateUserID>" + token[0] + "</authenticateUserID>"
                + "<authenticateAppID>" + token[1] + "</authenticateAppID><remainExpireTimeSec>" + remain
                + "</remainExpireTimeSec><scope>" + token[2] + "</scope></AuthorizeTokenResultVO>");
    }

    private void userId(HttpExchange exchange, String loginId, String type) throws IOException {
        // 003: an email login id, 001: a phone number (UserLoginIDVO).
        JsonNode user = loginId == null ? null : user("003".equals(type) ? "loginId" : "phone", loginId);
        if (user == null) {
            error(exchange, 404, "USER_NOT_FOUND", "no user with login id " + loginId);
        } else {
            xml(exchange, 200, "<string>" + user.path("guid").asText() + "</string>");
        }
    }

    private void profile(HttpExchange exchange, String guid) throws IOException {
        JsonNode user = user("guid", guid);
        if (!guid.equals(exchange.getRequestHeaders().getFirst("x-osp-userId"))) {
            error(exchange, 400, "USER_MISMATCH", "x-osp-userId is not the guid of the path");
        } else if (user == null) {
            error(exchange, 404, "USER_NOT_FOUND", "no user " + guid);
        } else {
            xml(exchange, 200, "<UserVO><userID>" + guid + "</userID><userBaseVO><userName>" + text(user, "userName")
                    + "</userName><birthDate>" + text(user, "birthDate") + "</birthDate><genderTypeCode>"
                    + text(user, "gender") + "</genderTypeCode><userBaseIndividualVO><givenName>"
                    + text(user, "givenName") + "</givenName><familyName>" + text(user, "familyName")
                    + "</familyName></userBaseIndividualVO></userBaseVO><userIdentificationVO><loginID>"
                    + text(user, "loginId") + "</loginID></userIdentificationVO></UserVO>");
        }
    }

    /** Whether the caller names a seed app in Basic id:secret and in x-osp-appId. */
    private boolean appCalls(HttpExchange exchange) {
        String basic = Http.basic(exchange);
        int colon = basic == null ? -1 : basic.indexOf(':');
        return colon > 0 && basic.substring(0, colon).equals(exchange.getRequestHeaders().getFirst("x-osp-appId"))
                && app(basic.substring(0, colon), basic.substring(colon + 1)) != null;
    }

    private JsonNode app(String id, String secret) {
        JsonNode app = id == null ? null : find(apps, "id", id);
        return app != null && app.path("secret").asText().equals(secret) ? app : null;
    }

    private JsonNode user(String field, String value) {
        return find(users, field, value);
    }

    private static JsonNode find(JsonNode list, String field, String value) {
        for (JsonNode item : list) {
            if (item.path(field).asText().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** A seed value for the XML; the client escapes '&' itself before parsing, so only '<' is escaped. */
    private static String text(JsonNode user, String field) {
        return user.path(field).asText().replace("<", "&lt;");
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : null;
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        xml(exchange, status, "<error><code>" + code + "</code><message>" + message.replace("<", "&lt;")
                + "</message></error>");
    }

    private static void xml(HttpExchange exchange, int status, String body) throws IOException {
        Http.send(exchange, status, "application/xml;charset=UTF-8", body);
    }
}
