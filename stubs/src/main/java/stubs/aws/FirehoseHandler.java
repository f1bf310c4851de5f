// Stand-in for Amazon Kinesis Data Firehose (JSON 1.1), not the product: PutRecordBatch into the
// delivery streams of seed.json ("firehoseStreams"), storing each stream's records concatenated,
// as its destination would receive them. A stream's data is read back at
// GET http://127.0.0.1:18080/stubs/firehose/<delivery stream name>.
package stubs.aws;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.Http;
import stubs.Seed;

public final class FirehoseHandler implements AwsService, HttpHandler {
    public static final String READ_PATH = "/stubs/firehose/";

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, ByteArrayOutputStream> streams = new ConcurrentHashMap<>();

    public FirehoseHandler(Seed seed) {
        for (String stream : seed.names("firehoseStreams")) {
            streams.put(stream, new ByteArrayOutputStream());
        }
    }

    @Override
    public void handle(HttpExchange exchange, byte[] body, String callerRole) throws IOException {
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        exchange.setAttribute(Http.CALL, "firehose " + target + " by " + callerRole);
        if (!"Firehose_20150804.PutRecordBatch".equals(target)) {
            error(exchange, 400, "UnknownOperationException", "no stand-in for " + target);
            return;
        }
        JsonNode request;
        try {
            request = mapper.readTree(body);
        } catch (IOException e) {
            error(exchange, 400, "SerializationException", "request body is not JSON");
            return;
        }
        String name = request == null ? "" : request.path("DeliveryStreamName").asText();
        ByteArrayOutputStream stream = streams.get(name);
        if (stream == null) {
            error(exchange, 400, "ResourceNotFoundException", "Firehose " + name + " not found.");
            return;
        }
        JsonNode records = request.path("Records");
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (JsonNode record : records) {
            data.write(record.path("Data").binaryValue());
        }
        ObjectNode answer = mapper.createObjectNode();
        // FailedPutCount is fixed at 0 and no batch limit is enforced, whereas Firehose caps a
        // batch at 500 records and 4 MiB and can fail single records.
        answer.put("FailedPutCount", 0);
        answer.put("Encrypted", false);
        ArrayNode responses = answer.putArray("RequestResponses");
        synchronized (stream) {
            // The data can be read at once, without the buffering Firehose applies before it
            // delivers to a destination.
            data.writeTo(stream);
        }
        records.forEach(record -> responses.addObject().put("RecordId", UUID.randomUUID().toString()));
        Http.send(exchange, 200, "application/x-amz-json-1.1", mapper.writeValueAsString(answer));
    }

    /** The read endpoint: everything delivered to a stream so far. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream stream = streams.get(exchange.getRequestURI().getPath().substring(READ_PATH.length()));
        if (stream == null) {
            Http.send(exchange, 404, "text/plain", "no such delivery stream");
            return;
        }
        synchronized (stream) {
            Http.send(exchange, 200, "text/plain", new String(stream.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    @Override
    public void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        AwsService.jsonError(exchange, status, code, message);
    }
}
