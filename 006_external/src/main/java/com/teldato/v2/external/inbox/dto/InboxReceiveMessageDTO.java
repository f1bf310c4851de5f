package com.teldato.v2.external.inbox.dto;

/**
 * One message received from the inbox queue, with the receipt handle that deletes it.
 */
public class InboxReceiveMessageDTO {
    private String body;
    private String receiptHandle;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getReceiptHandle() {
        return receiptHandle;
    }

    public void setReceiptHandle(String receiptHandle) {
        this.receiptHandle = receiptHandle;
    }
}
