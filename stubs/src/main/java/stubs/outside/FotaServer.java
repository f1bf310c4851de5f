// Stand-in, not the real service: a FOTA server's group-device API as FotaService calls it, written from
// that client: PUT of a GroupDeviceVO XML to <domain>/groupdevice/register or /groupdevice/remove; the
// answer is "true", or an XML <error> (code, message, resource) with the FUD code the client checks
// (FUD_3001 for a device already registered, FUD_3056 for removing a device that is not a group device).
// Two instances: global (no auth) and China, which checks the signed Authorization header that
// FotaChinaRequestService makes (HmacSHA1 over PUT&url&parameters&body with the app secret of seed.json
// "fota.china"). The registered devices are kept here, per instance.
package stubs.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import stubs.Http;

public final class FotaServer implements HttpHandler {
    public static final String GLOBAL_PATH = "/fota/global/";
    public static final String CHINA_PATH = "/fota/china/";
    private static final long SIGNATURE_SECONDS = 600;
    private static final Pattern ADDRESS = Pattern.compile("IMEI:[0-9]{15}|MEID:[0-9A-F]{14}");

    private final String path;
    /** The China app (id, secret) whose signature is checked; null for the global server. */
    private final JsonNode app;
    /** Device address -> its group. */
    private final Map<String, String> groups = new ConcurrentHashMap<>();

    public FotaServer(String path, JsonNode app) {
        this.path = path;
        this.app = app;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(Http.body(exchange), StandardCharsets.UTF_8);
            String operation = exchange.getRequestURI().getPath().substring(path.length());
            String address = field(body, "devicePhysicalAddressText");
            String group = field(body, "groupName");
            if (!"PUT".equals(exchange.getRequestMethod())) {
                error(exchange, 405, "FUD_9003", "Unknown error.", "method");
            } else if (app != null && !signed(exchange, body)) {
                error(exchange, 401, "FUD_1101", "Invalid code.", "Authorization");
            } else if (address == null || group == null) {
                error(exchange, 400, "FUD_1001", "parameter is missing or has no value.",
                        address == null ? "devicePhysicalAddressText" : "groupName");
            } else if (!ADDRESS.matcher(address).matches()) {
                error(exchange, 400, "FUD_1111", "Invalid Physical Address.", address);
            } else if (operation.equals("groupdevice/register")) {
                String registered = groups.putIfAbsent(address, group);
                if (registered == null) {
                    Http.send(exchange, 200, "text/plain", "true");
                } else if (registered.equals(group)) {
                    error(exchange, 400, "FUD_3001", "Information which has already been registered.", address);
                } else {
                    error(exchange, 400, "FUD_3052", "Requested device exists in other group.", address);
                }
            } else if (operation.equals("groupdevice/remove")) {
                if (groups.remove(address, group)) {
                    Http.send(exchange, 200, "text/plain", "true");
                } else {
                    error(exchange, 400, "FUD_3056", "Requested device is not a group device", address);
                }
            } else {
                error(exchange, 404, "FUD_9003", "Unknown error.", operation);
            }
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            e.printStackTrace();
            Http.send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    /**
     * Checks the header "oauth_consumer_key=..,oauth_signature_method=..,oauth_timestamp=..,oauth_nonce=..,
     * oauth_version=..,oauth_signature=..": the app, the time, and the HmacSHA1 of
     * "PUT&" + enc(url) + "&" + enc(sorted "key=value" pairs joined by "&") + "&" + body.
     */
    private boolean signed(HttpExchange exchange, String body) throws java.security.GeneralSecurityException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !app.path("id").asText().equals(exchange.getRequestHeaders().getFirst("x-osp-appId"))) {
            return false;
        }
        List<String> pairs = new ArrayList<>();
        String signature = null;
        String consumer = null;
        long timestamp = 0;
        for (String item : authorization.split(",")) {
            int eq = item.indexOf('=');
            String key = eq < 0 ? item.trim() : item.substring(0, eq).trim();
            String value = eq < 0 ? "" : item.substring(eq + 1);
            if (key.equals("oauth_signature")) {
                signature = value;
                continue;
            }
            consumer = key.equals("oauth_consumer_key") ? value : consumer;
            timestamp = key.equals("oauth_timestamp") && value.matches("[0-9]{1,12}") ? Long.parseLong(value) : timestamp;
            pairs.add(key + " " + value);
        }
        if (signature == null || !app.path("id").asText().equals(consumer)
                || Math.abs(System.currentTimeMillis() / 1000 - timestamp) > SIGNATURE_SECONDS) {
            return false;
        }
        pairs.sort(null);
        StringBuilder parameters = new StringBuilder();
        for (String pair : pairs) {
            int space = pair.indexOf(' ');
            parameters.append(parameters.length() == 0 ? "" : "&").append(encode(pair.substring(0, space)))
                    .append('=').append(pair.substring(space + 1));
        }
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host").toLowerCase()
                + exchange.getRequestURI().getRawPath();
        String base = "PUT&" + encode(url) + "&" + encode(parameters.toString()) + (body.isEmpty() ? "" : "&" + body);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(app.path("secret").asText().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] expected = Base64.getEncoder().encode(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
        return MessageDigest.isEqual(expected, signature.getBytes(StandardCharsets.UTF_8));
    }

    /** Percent-encoding as the OAuth signing does it (space %20, '*' encoded, '~' kept). */
    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A")
                .replace("%7E", "~").replace("%25", "%");
    }

    /** The text of that element, or null when it is absent, empty or the "null" the client writes for null. */
    private static String field(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        String value = m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : null;
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }

    private static void error(HttpExchange exchange, int status, String code, String message, String resource)
            throws IOException {
        Http.send(exchange, status, "application/xml;charset=UTF-8", "<error><code>" + code + "</code><message>"
                + message + "</message><resource>" + resource.replaceAll("[<&]", "?")
                + "</resource></error>");
    }
}
