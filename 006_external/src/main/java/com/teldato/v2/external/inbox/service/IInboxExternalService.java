/*
 * Declares the operations on the inbox message queue: receive messages with their receipt handles,
 * send one or many messages, and delete messages by receipt handle.
 */
package com.teldato.v2.external.inbox.service;

import com.teldato.v2.external.inbox.dto.InboxReceiveMessageDTO;

import java.util.List;

public interface IInboxExternalService {
    public List<InboxReceiveMessageDTO> getReceiveMessages();
    public void deleteMessage(String receiptHandle);
    public void sendMessage(String message);
    public void sendMessages(List<String> messages);
    public void deleteMessages(List<String> receiptHandleList);

}
