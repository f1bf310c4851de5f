// Stand-in for AWS SQS, not the product: ElasticMQ (org.elasticmq:elasticmq-rest-sqs) embedded,
// on plain HTTP. The queues of seed.json ("sqsQueues") exist at start; their URLs are
// http://host:port/<seed account>/<queue>, the form the profile's queue URL settings use.
// Runs in the served packages' class loader (Served): only JDK types in its start method.
package stubs.aws;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.elasticmq.NodeAddress;
import org.elasticmq.rest.sqs.SQSRestServer;
import org.elasticmq.rest.sqs.SQSRestServerBuilder;

public final class SqsServer implements AutoCloseable {
    private final SQSRestServer server;

    private SqsServer(SQSRestServer server) {
        this.server = server;
    }

    public static SqsServer start(List<String> queues, String account, String host, int port) throws Exception {
        SQSRestServer server = SQSRestServerBuilder.withInterface(host).withPort(port)
                .withServerAddress(new NodeAddress("http", host, port, ""))
                .withAWSAccountId(account).withAWSRegion("ap-northeast-2")
                .start();
        try {
            server.waitUntilStarted();
            HttpClient client = HttpClient.newHttpClient();
            for (String queue : queues) {
                HttpRequest request = HttpRequest.newBuilder(URI.create("http://" + host + ":" + port + "/"))
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .POST(HttpRequest.BodyPublishers.ofString("Action=CreateQueue&QueueName="
                                + URLEncoder.encode(queue, StandardCharsets.UTF_8)))
                        .build();
                HttpResponse<String> answer = client.send(request, HttpResponse.BodyHandlers.ofString());
                if (answer.statusCode() != 200) {
                    throw new IllegalStateException("CreateQueue " + queue + ": " + answer.body());
                }
            }
        } catch (Exception e) {
            server.stopAndWait();
            throw e;
        }
        return new SqsServer(server);
    }

    @Override
    public void close() {
        server.stopAndWait();
    }
}
