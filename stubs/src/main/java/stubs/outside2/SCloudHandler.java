// Stand-in for the SCloud link server, not the real service: HTTPS on 127.0.0.1:18445 that requires
// a client certificate and trusts only the SCloud client certificate of stubs/classpath/scloud-client.jks.
// The trust store scloud-client-trust.p12 was made (from stubs/) with
//   keytool -exportcert -rfc -alias scloud-client -keystore classpath/scloud-client.jks -storepass changeit -file scloud-client.crt
//   keytool -importcert -noprompt -alias scloud-client -file scloud-client.crt -storetype PKCS12
//     -keystore src/main/resources/scloud-client-trust.p12 -storepass changeit
// For the app id and cid of seed.json's "scloud" it answers:
//   GET /presigned/{fileName} (x-sc-uid, x-sc-app-id, x-sc-trid): a presigned link of the member's file;
//   POST /{region}/links/upload?cid= (x-sc-unit-id, x-sc-partner-id, x-sc-content-length, x-sc-trid):
//     a new object id and its upload link, the object kept for that region and member;
//   GET /{region}/links/download/{objectId}?cid= (x-sc-unit-id, x-sc-partner-id, x-sc-trid): the
//     download link of an object of that member in that region (404 otherwise).
package stubs.outside2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;
import stubs.Http;
import stubs.Seed;

public final class SCloudHandler implements HttpHandler {
    public static final int PORT = 18445;
    private static final String BASE = "https://127.0.0.1:" + PORT;
    private static final int TTL_SECONDS = 3600;
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode seed;
    /** Objects by id: region, member and announced length. */
    private final Map<String, ObjectNode> objects = new ConcurrentHashMap<>();

    public SCloudHandler(Seed seed) {
        this.seed = seed.node("scloud");
    }

    /** The stand-in's own HTTPS server (key: stubs-tls.p12), which needs the SCloud client certificate. */
    public static HttpsServer server(Seed seed, Executor executor) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load("stubs-tls.p12"), PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(load("scloud-client-trust.p12"));
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters ssl = getSSLContext().getDefaultSSLParameters();
                ssl.setNeedClientAuth(true);
                params.setSSLParameters(ssl);
            }
        });
        server.createContext("/", new SCloudHandler(seed));
        server.setExecutor(executor);
        return server;
    }

    private static KeyStore load(String resource) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = SCloudHandler.class.getClassLoader().getResourceAsStream(resource)) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String method = exchange.getRequestMethod();
        Headers headers = exchange.getRequestHeaders();
        String appId = seed.path("appId").asText();
        String trid = headers.getFirst("x-sc-trid");
        if (path.length == 3 && "presigned".equals(path[1]) && "GET".equals(method)) {
            String uid = headers.getFirst("x-sc-uid");
            if (!appId.equals(headers.getFirst("x-sc-app-id")) || uid == null || trid == null) {
                error(exchange, 401, 40100, "unknown app, or no uid or trid");
                return;
            }
            Http.json(exchange, 200, mapper.createObjectNode().put("url", BASE + "/files/" + encode(uid) + "/"
                    + encode(path[2]) + "?trid=" + encode(trid) + "&expires=" + (System.currentTimeMillis() / 1000 + TTL_SECONDS)));
            return;
        }
        boolean upload = path.length == 4 && "links".equals(path[2]) && "upload".equals(path[3]) && "POST".equals(method);
        boolean download = path.length == 5 && "links".equals(path[2]) && "download".equals(path[3]) && "GET".equals(method);
        boolean knownRegion = false;
        for (JsonNode region : seed.path("regions")) {
            knownRegion |= region.asText().equals(path[1]);
        }
        if (!upload && !download || !knownRegion) {
            error(exchange, 404, 40400, "no such resource");
            return;
        }
        String region = path[1];
        String uid = headers.getFirst("x-sc-unit-id");
        if (!appId.equals(headers.getFirst("x-sc-partner-id")) || uid == null || trid == null
                || !seed.path("cid").asText().equals(Http.query(exchange).get("cid"))) {
            error(exchange, 401, 40100, "unknown partner or cid, or no unit id or trid");
            return;
        }
        ObjectNode answer = mapper.createObjectNode().put("rcode", 0).put("rmsg", "OK").put("ttl", TTL_SECONDS);
        if (upload) {
            String length = headers.getFirst("x-sc-content-length");
            if (length == null || !length.matches("\\d+")) {
                error(exchange, 400, 40000, "x-sc-content-length is required");
                return;
            }
            String objectId = UUID.randomUUID().toString();
            objects.put(objectId, mapper.createObjectNode().put("region", region).put("uid", uid)
                    .put("length", Long.parseLong(length)));
            answer.put("object_id", objectId).putObject("upload_info")
                    .put("url", BASE + "/" + region + "/objects/" + objectId + "?trid=" + encode(trid));
        } else {
            String objectId = path[4];
            ObjectNode object = objects.get(objectId);
            if (object == null || !object.path("region").asText().equals(region) || !object.path("uid").asText().equals(uid)) {
                error(exchange, 404, 40401, "no object " + objectId + " of this unit in " + region);
                return;
            }
            String fileName = headers.getFirst("x-sc-response-filename");
            answer.put("object_id", objectId).putObject("download_info").put("url", BASE + "/" + region + "/objects/"
                    + objectId + "?trid=" + encode(trid) + (fileName == null ? "" : "&filename=" + encode(fileName)));
        }
        Http.json(exchange, 200, answer);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private void error(HttpExchange exchange, int status, int rcode, String message) throws IOException {
        Http.json(exchange, status, mapper.createObjectNode().put("rcode", rcode).put("rmsg", message));
    }
}
