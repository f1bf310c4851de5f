/*
 * Wraps a list of FeedbackCsTicketResultDTO entries, stored by reference and null until set.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs.consumer;

import java.util.List;

public class FeedbackCsTicketResultListDTO {
    private List<FeedbackCsTicketResultDTO> ticketResultDTOList;

    public List<FeedbackCsTicketResultDTO> getTicketResultDTOList() {
        return ticketResultDTOList;
    }

    public void setTicketResultDTOList(List<FeedbackCsTicketResultDTO> ticketResultDTOList) {
        this.ticketResultDTOList = ticketResultDTOList;
    }
}
