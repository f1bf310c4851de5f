/*
 * Pairs a field name string with a list of FeedbackCsTicketFileDTO entries; both are stored as
 * given and read null until set.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs.batch.ticket;

import java.util.List;

public class FeedbackCsTicketFileListDTO {
    private String payloadFieldName;
    private List<FeedbackCsTicketFileDTO> fileList;

    public String getPayloadFieldName() {
        return payloadFieldName;
    }

    public void setPayloadFieldName(String payloadFieldName) {
        this.payloadFieldName = payloadFieldName;
    }

    public List<FeedbackCsTicketFileDTO> getFileList() {
        return fileList;
    }

    public void setFileList(List<FeedbackCsTicketFileDTO> fileList) {
        this.fileList = fileList;
    }
}
