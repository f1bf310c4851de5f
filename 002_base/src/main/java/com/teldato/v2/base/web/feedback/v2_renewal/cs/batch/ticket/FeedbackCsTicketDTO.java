/*
 * Carries one feedback's CS ticket for batch work: the two feedback ids, a FeedbackCsType target,
 * a payload map and a file list object. All fields are plain properties with no checks.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs.batch.ticket;

import com.teldato.v2.base.web.feedback.v2_renewal.cs.FeedbackCsType;

import java.util.Map;

public class FeedbackCsTicketDTO {
    private Long feedbackId;
    private String feedbackHashId;
    private FeedbackCsType csType;
    /**
     * Keys are Strings and values are any Object; the map reference is stored as given.
     */
    private Map<String, Object> payload;
    /**
     * Left null when no setter call supplies it.
     */
    private FeedbackCsTicketFileListDTO fileListDTO;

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

    public FeedbackCsType getCsType() {
        return csType;
    }

    public void setCsType(FeedbackCsType csType) {
        this.csType = csType;
    }

    public Map<String, Object> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, Object> payload) {
        this.payload = payload;
    }

    public FeedbackCsTicketFileListDTO getFileListDTO() {
        return fileListDTO;
    }

    public void setFileListDTO(FeedbackCsTicketFileListDTO fileListDTO) {
        this.fileListDTO = fileListDTO;
    }
}
