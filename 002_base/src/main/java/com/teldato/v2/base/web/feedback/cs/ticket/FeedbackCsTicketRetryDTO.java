/*
 * Holds the feedback ids, as Long values, named by a ticket retry request.
 */
package com.teldato.v2.base.web.feedback.cs.ticket;

import java.util.List;

public class FeedbackCsTicketRetryDTO {

    private List<Long> fbIdList;

    public List<Long> getFbIdList() {
        return fbIdList;
    }

    public void setFbIdList(List<Long> fbIdList) {
        this.fbIdList = fbIdList;
    }
}
