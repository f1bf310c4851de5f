package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.amazonaws.auth.InstanceProfileCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sqs.AmazonSQSClientBuilder;
import com.amazonaws.services.sqs.model.Message;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.external.aws.AwsSQSUtil;
import com.teldato.v2.external.inbox.dto.InboxReceiveMessageDTO;
import com.teldato.v2.external.inbox.service.IInboxExternalService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * AwsSQSUtil and InboxExternalService against the SQS stand-in (ElasticMQ in stubs/) on the
 * profile's inbox queue.
 */
public class AwsSQSUtilTest extends StubsContextTest {

    @Autowired
    private AwsSQSUtil awsSQSUtil;

    @Autowired
    private IInboxExternalService inboxExternalService;

    @Value("${external.inbox.queue.url}")
    private String queueUrl;

    /** The queue's messages, visible and in flight (received, not deleted). */
    private int messagesLeft() {
        Map<String, String> attributes = AmazonSQSClientBuilder.standard().withRegion(Regions.AP_NORTHEAST_2)
                .withCredentials(new InstanceProfileCredentialsProvider(false)).build()
                .getQueueAttributes(queueUrl, Collections.singletonList("All")).getAttributes();
        return Integer.parseInt(attributes.get("ApproximateNumberOfMessages"))
                + Integer.parseInt(attributes.get("ApproximateNumberOfMessagesNotVisible"));
    }

    @Test
    public void sqsUtilSendsReceivesAndDeletes() {
        awsSQSUtil.sendMessage(queueUrl, "one");
        awsSQSUtil.sendMessageBatch(queueUrl, Arrays.asList("two", "three"));

        List<Message> messages = awsSQSUtil.getReceiveMessages(queueUrl, 10);
        assertEquals(new HashSet<>(Arrays.asList("one", "two", "three")),
                messages.stream().map(Message::getBody).collect(Collectors.toSet()));
        awsSQSUtil.deleteMessage(queueUrl, messages.get(0).getReceiptHandle());
        awsSQSUtil.deleteMessageBatch(queueUrl, messages.subList(1, 3).stream()
                .map(Message::getReceiptHandle).collect(Collectors.toList()));
        assertEquals(0, messagesLeft());
        try {
            awsSQSUtil.sendMessageBatch(queueUrl, Arrays.asList("\u0001"));
            fail("a refused entry was taken as sent");
        } catch (TeldaToException e) {
            assertEquals(0, messagesLeft());
        }
    }

    @Test
    public void inboxSendsReceivesAndDeletes() {
        inboxExternalService.sendMessage("inbox-1");
        inboxExternalService.sendMessages(Arrays.asList("inbox-2", "inbox-3"));

        List<InboxReceiveMessageDTO> messages = inboxExternalService.getReceiveMessages();
        assertEquals(new HashSet<>(Arrays.asList("inbox-1", "inbox-2", "inbox-3")),
                messages.stream().map(InboxReceiveMessageDTO::getBody).collect(Collectors.toSet()));
        inboxExternalService.deleteMessage(messages.get(0).getReceiptHandle());
        inboxExternalService.deleteMessages(messages.subList(1, 3).stream()
                .map(InboxReceiveMessageDTO::getReceiptHandle).collect(Collectors.toList()));
        assertEquals(0, messagesLeft());
    }
}
