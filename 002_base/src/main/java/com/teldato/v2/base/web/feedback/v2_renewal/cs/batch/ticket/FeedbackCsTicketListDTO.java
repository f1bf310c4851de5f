/*
 * Wraps a list of batch ticket DTOs with a separate int count, which is set independently, so
 * nothing keeps it equal to the list size.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs.batch.ticket;

import java.util.List;

public class FeedbackCsTicketListDTO {
    private List<FeedbackCsTicketDTO> csTicketDTOList;
    private int count;

    public List<FeedbackCsTicketDTO> getCsTicketDTOList() {
        return csTicketDTOList;
    }

    public void setCsTicketDTOList(List<FeedbackCsTicketDTO> csTicketDTOList) {
        this.csTicketDTOList = csTicketDTOList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
