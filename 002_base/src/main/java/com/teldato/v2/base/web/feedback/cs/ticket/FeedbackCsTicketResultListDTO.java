/*
 * Wraps FeedbackCsTicketResultDTO entries under the single property ticketList, so many ticket
 * results move as one object.
 */
package com.teldato.v2.base.web.feedback.cs.ticket;

import java.util.List;

public class FeedbackCsTicketResultListDTO {

    private List<FeedbackCsTicketResultDTO> ticketList;

    public List<FeedbackCsTicketResultDTO> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<FeedbackCsTicketResultDTO> ticketList) {
        this.ticketList = ticketList;
    }
}
