/*
 * Carries a CS ticket in consumer form, with csType and payload held as plain Strings instead of
 * the enum and map used by the batch class of the same name. Nothing parses or checks either
 * String here.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs.consumer;

public class FeedbackCsTicketDTO {
    private Long feedbackId;
    private String feedbackHashId;
    private String csType;
    private String payload;
    /**
     * Primitive boolean, so it reads false unless setTestTicket(true) is called.
     */
    private boolean testTicket;

    public Long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackHashId() {
        return feedbackHashId;
    }

    public void setFeedbackHashId(String feedbackHashId) {
        this.feedbackHashId = feedbackHashId;
    }

    public String getCsType() {
        return csType;
    }

    public void setCsType(String csType) {
        this.csType = csType;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public boolean isTestTicket() {
        return testTicket;
    }

    public void setTestTicket(boolean testTicket) {
        this.testTicket = testTicket;
    }
}
