/*
 * Adapts the AWS SQS helper to the single inbox queue whose URL comes from configuration. Received
 * SQS Message objects become InboxReceiveMessageDTOs that keep only the body and the receipt
 * handle. Every send and delete call is forwarded with that same queue URL. A caller first
 * receives messages, then passes their receipt handles to deleteMessage or deleteMessages to
 * remove them, since SQS deletes a message only by the handle from a receive.
 */
package com.teldato.v2.external.inbox.service.impl;

import com.amazonaws.services.sqs.model.Message;
import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.external.aws.AwsSQSUtil;
import com.teldato.v2.external.inbox.dto.InboxReceiveMessageDTO;
import com.teldato.v2.external.inbox.service.IInboxExternalService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class InboxExternalService extends TeldaToBaseService implements IInboxExternalService {

    @Autowired
    private AwsSQSUtil awsSQSUtil;

    /**
     * Resolved from the external.inbox.queue.url property when the bean is created; all five
     * operations share this one URL.
     */
    @Value(value = "${external.inbox.queue.url}")
    private String inboxQueueUrl;

    @Override
    public List<InboxReceiveMessageDTO> getReceiveMessages() {
        List<InboxReceiveMessageDTO> inboxReceiveMessageDTOList = new ArrayList<>();

        // The fixed value 10 goes straight to the helper unchanged. When the helper returns no
        // messages the loop is skipped and an empty list is returned.
        List<Message> receiveMessages = awsSQSUtil.getReceiveMessages(inboxQueueUrl, 10);

        for (Message receiveMessage : receiveMessages) {
            InboxReceiveMessageDTO inboxReceiveMessageDTO = new InboxReceiveMessageDTO();
            String body = receiveMessage.getBody();
            inboxReceiveMessageDTO.setBody(body);
            String receiptHandle = receiveMessage.getReceiptHandle();
            inboxReceiveMessageDTO.setReceiptHandle(receiptHandle);
            inboxReceiveMessageDTOList.add(inboxReceiveMessageDTO);
        }

        return inboxReceiveMessageDTOList;
    }

    @Override
    public void deleteMessage(String receiptHandle) {
        awsSQSUtil.deleteMessage(inboxQueueUrl, receiptHandle);
    }

    @Override
    public void sendMessage(String message) {
        awsSQSUtil.sendMessage(inboxQueueUrl, message);
    }

    @Override
    public void sendMessages(List<String> messages) {
        awsSQSUtil.sendMessageBatch(inboxQueueUrl, messages);
    }

    @Override
    public void deleteMessages(List<String> receiptHandleList) {
        awsSQSUtil.deleteMessageBatch(inboxQueueUrl, receiptHandleList);
    }
}
