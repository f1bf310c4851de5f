/*
 * Wraps Amazon SQS for receiving, sending and deleting messages, one at a time or in batches.
 * Every public method first obtains the shared client from getSQSClient, which creates it under
 * the instance lock on first use and returns the same instance afterwards. The local profile sets
 * static SQS keys, the fixed proxy and plain HTTP; other profiles use instance profile
 * credentials. The batch methods give each entry an id from its list position and throw when SQS
 * reports any failed entry.
 */
package com.teldato.v2.external.aws;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.InstanceProfileCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sqs.AmazonSQS;
import com.amazonaws.services.sqs.AmazonSQSClientBuilder;
import com.amazonaws.services.sqs.model.DeleteMessageBatchRequest;
import com.amazonaws.services.sqs.model.DeleteMessageBatchRequestEntry;
import com.amazonaws.services.sqs.model.DeleteMessageBatchResult;
import com.amazonaws.services.sqs.model.DeleteMessageRequest;
import com.amazonaws.services.sqs.model.Message;
import com.amazonaws.services.sqs.model.ReceiveMessageRequest;
import com.amazonaws.services.sqs.model.SendMessageBatchRequest;
import com.amazonaws.services.sqs.model.SendMessageBatchRequestEntry;
import com.amazonaws.services.sqs.model.SendMessageBatchResult;
import com.amazonaws.services.sqs.model.SendMessageRequest;
import com.teldato.v2.base.rest.exception.TeldaToException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class AwsSQSUtil {
    private static final String INTERNAL_PROXY_IP = "203.0.113.10";
    private static final int INTERNAL_PROXY_PORT = 8080;

    @Autowired
    private Environment env;

    /**
     * Null until the first getSQSClient call; it is read and written only inside that synchronized
     * method.
     */
    private AmazonSQS amazonSQS;

    /**
     * The client is built on the first call and then serves every call.
     */
    private synchronized AmazonSQS getSQSClient() {
        // Because the whole method is synchronized, two threads making the first call at once
        // cannot build two clients; later callers still take the lock just for this check.
        if (amazonSQS != null) {
            return amazonSQS;
        }
        List<String> profiles = Arrays.asList(env.getActiveProfiles());
        if (profiles.contains("local")) {
            String accessKey = env.getProperty("external.aws.sqs.accesskey");
            String secretKey = env.getProperty("external.aws.sqs.secretkey");

            ClientConfiguration configuration = new ClientConfiguration();
            configuration.setProxyHost(INTERNAL_PROXY_IP);
            configuration.setProxyPort(INTERNAL_PROXY_PORT);
            // Only the local client is switched to plain HTTP; the other clients keep the SDK
            // default protocol.
            configuration.setProtocol(Protocol.HTTP);

            amazonSQS = AmazonSQSClientBuilder.standard()
                    .withClientConfiguration(configuration)
                    .withRegion(Regions.AP_NORTHEAST_2)
                    .withCredentials(new AWSStaticCredentialsProvider(
                            new BasicAWSCredentials(accessKey, secretKey)))
                    .build();
        } else {

            amazonSQS = AmazonSQSClientBuilder.standard()
                    .withCredentials(new InstanceProfileCredentialsProvider(false))
                    .withRegion(Regions.AP_NORTHEAST_2)
                    .build();
        }

        return amazonSQS;
    }

    /**
     * Returns whatever a single receive call yields, which may be an empty list;
     * maxNumberOfMessages is passed straight through, and SQS accepts only values from 1 to 10.
     */
    public List<Message> getReceiveMessages(String queueUrl, int maxNumberOfMessages) {
        AmazonSQS amazonSQS = getSQSClient();
        ReceiveMessageRequest receiveMessageRequest = new ReceiveMessageRequest(queueUrl)
                .withMaxNumberOfMessages(maxNumberOfMessages);

        return amazonSQS.receiveMessage(receiveMessageRequest).getMessages();
    }

    /**
     * Deleting needs the receipt handle of a received message, not its message id.
     */
    public void deleteMessage(String queueUrl, String receiptHandle) {
        AmazonSQS amazonSQS = getSQSClient();
        DeleteMessageRequest deleteMessageRequest = new DeleteMessageRequest(queueUrl, receiptHandle);
        amazonSQS.deleteMessage(deleteMessageRequest);
    }

    public void sendMessage(String queueUrl, String message) {
        AmazonSQS amazonSQS = getSQSClient();
        SendMessageRequest sendMessageRequest = new SendMessageRequest(queueUrl, message);
        amazonSQS.sendMessage(sendMessageRequest);
    }

    public void sendMessageBatch(String queueUrl, List<String> messages) {
        AmazonSQS amazonSQS = getSQSClient();
        List<SendMessageBatchRequestEntry> entries = new ArrayList<>();

        // An empty list sends nothing, since SQS rejects a batch with no entries.
        if (messages.size() > 0) {

            int idx = 0;
            for (String message : messages) {
                // Ids only need to be unique within one batch, so the list position is enough:
                // three messages get msg_id0, msg_id1 and msg_id2. SQS accepts at most ten entries
                // per batch, and the whole list is sent as one batch.
                SendMessageBatchRequestEntry entry = new SendMessageBatchRequestEntry("msg_id" + idx++, message);
                entries.add(entry);
            }

            SendMessageBatchRequest sendMessageBatchRequest = new SendMessageBatchRequest(queueUrl, entries);
            SendMessageBatchResult sendMessageBatchResult = amazonSQS.sendMessageBatch(sendMessageBatchRequest);
            // Entries that SQS refused are reported to the caller instead of being lost.
            if (!sendMessageBatchResult.getFailed().isEmpty()) {
                // The message lists the failed entries, whose ids map back to list positions;
                // entries that succeeded are already queued.
                throw new TeldaToException("sendMessageBatch Error: " + sendMessageBatchResult.getFailed());
            }
        }
    }

    public void deleteMessageBatch(String queueUrl, List<String> receiptHandleList) {
        AmazonSQS amazonSQS = getSQSClient();
        List<DeleteMessageBatchRequestEntry> entries = new ArrayList<>();

        if (receiptHandleList.size() > 0) {

            int idx = 0;
            for (String receiptHandle : receiptHandleList) {
                // Uses the same position-based ids as sendMessageBatch; the whole list is sent as
                // one request, and SQS accepts at most ten entries per request.
                DeleteMessageBatchRequestEntry entry = new DeleteMessageBatchRequestEntry("msg_id" + idx++, receiptHandle);
                entries.add(entry);
            }

            DeleteMessageBatchRequest deleteMessageBatchRequest = new DeleteMessageBatchRequest(queueUrl, entries);
            DeleteMessageBatchResult deleteMessageBatchResult = amazonSQS.deleteMessageBatch(deleteMessageBatchRequest);
            // Entries that SQS could not delete are reported to the caller.
            if (!deleteMessageBatchResult.getFailed().isEmpty()) {
                // A failed entry's id, such as msg_id3, points back to position 3 of
                // receiptHandleList.
                throw new TeldaToException("deleteMessageBatch Error: " + deleteMessageBatchResult.getFailed());
            }
        }
    }
}
