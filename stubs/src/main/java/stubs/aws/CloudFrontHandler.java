// Stand-in for AWS CloudFront (REST-XML), not the product: CreateInvalidation on the distributions
// of seed.json ("cloudFrontDistributions"), recording the paths per distribution. The recorded
// paths are read back, one per line, at GET http://127.0.0.1:18080/stubs/cloudfront/<distribution id>.
package stubs.aws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import stubs.Http;
import stubs.Seed;

public final class CloudFrontHandler implements AwsService, HttpHandler {
    public static final String READ_PATH = "/stubs/cloudfront/";
    private static final Pattern INVALIDATION = Pattern.compile("/\\d{4}-\\d{2}-\\d{2}/distribution/([^/]+)/invalidation");
    private static final String XMLNS = "http://cloudfront.amazonaws.com/doc/2018-06-18/";
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /** One recorded invalidation. */
    private static final class Invalidation {
        final String id;
        final List<String> paths;
        final Instant created = Instant.now().truncatedTo(ChronoUnit.MILLIS);

        Invalidation(String id, List<String> paths) {
            this.id = id;
            this.paths = paths;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<Invalidation>> byDistribution = new ConcurrentHashMap<>();

    public CloudFrontHandler(Seed seed) {
        for (String distribution : seed.names("cloudFrontDistributions")) {
            byDistribution.put(distribution, new ArrayList<>());
        }
    }

    @Override
    public void handle(HttpExchange exchange, byte[] body, String callerRole) throws IOException {
        Matcher m = INVALIDATION.matcher(exchange.getRequestURI().getPath());
        exchange.setAttribute(Http.CALL, "cloudfront " + exchange.getRequestMethod() + " by " + callerRole);
        if (!"POST".equals(exchange.getRequestMethod()) || !m.matches()) {
            error(exchange, 400, "InvalidAction", "no stand-in for this CloudFront call");
            return;
        }
        List<Invalidation> invalidations = byDistribution.get(m.group(1));
        if (invalidations == null) {
            error(exchange, 404, "NoSuchDistribution", "The specified distribution does not exist.");
            return;
        }
        Document batch;
        try {
            batch = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            error(exchange, 400, "MalformedXML", "The XML document you provided was not well-formed.");
            return;
        }
        List<String> paths = new ArrayList<>();
        NodeList items = batch.getElementsByTagName("Path");
        for (int i = 0; i < items.getLength(); i++) {
            paths.add(items.item(i).getTextContent());
        }
        // Only an empty path list or a path without a leading slash is refused; no limit on the
        // number of paths or wildcards applies here, unlike CloudFront.
        if (paths.isEmpty() || paths.stream().anyMatch(path -> !path.startsWith("/"))) {
            error(exchange, 400, "InvalidArgument", "Your request contains one or more invalid invalidation paths.");
            return;
        }
        StringBuilder id = new StringBuilder("I");
        for (int i = 0; i < 13; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        // Each call records a new invalidation with a fresh random id even when the
        // CallerReference repeats, whereas CloudFront does not create a second invalidation for a
        // repeated CallerReference.
        Invalidation invalidation = new Invalidation(id.toString(), paths);
        synchronized (invalidations) {
            invalidations.add(invalidation);
        }
        StringBuilder xml = new StringBuilder("<Invalidation xmlns=\"" + XMLNS + "\"><Id>").append(invalidation.id)
                .append("</Id><Status>InProgress</Status><CreateTime>").append(invalidation.created)
                .append("</CreateTime><InvalidationBatch><Paths><Quantity>").append(paths.size())
                .append("</Quantity><Items>");
        for (String path : invalidation.paths) {
            xml.append("<Path>").append(AwsService.escape(path)).append("</Path>");
        }
        xml.append("</Items></Paths><CallerReference>").append(AwsService.escape(text(batch, "CallerReference")))
                .append("</CallerReference></InvalidationBatch></Invalidation>");
        // The invalidation stays InProgress because the stub never completes it, and the 201
        // carries no Location header, which CloudFront sends with a new invalidation.
        Http.send(exchange, 201, "text/xml", xml.toString());
    }

    /** The read endpoint: the recorded paths of a distribution, one per line, oldest first. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        List<Invalidation> invalidations = byDistribution.get(exchange.getRequestURI().getPath().substring(READ_PATH.length()));
        if (invalidations == null) {
            Http.send(exchange, 404, "text/plain", "no such distribution");
            return;
        }
        StringBuilder lines = new StringBuilder();
        synchronized (invalidations) {
            invalidations.forEach(i -> i.paths.forEach(path -> lines.append(path).append('\n')));
        }
        Http.send(exchange, 200, "text/plain", lines.toString());
    }

    @Override
    public void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        AwsService.xmlError(exchange, XMLNS, status, code, message);
    }

    private static String text(Document document, String tag) {
        NodeList nodes = document.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }
}
