/*
 * Top-level dashboard payload that nests the tester summary and the feedback info and stamps them
 * with a last-updated date. Nothing here ties that date to when the nested objects were filled.
 */
package com.teldato.v2.base.web.beta.dto;

import java.io.Serializable;
import java.util.Date;

public class BetaDashboardInfoDTO implements Serializable {
    private BetaDashboardTesterSummaryDTO testerSummary;
    private BetaDashboardFeedbackInfo feedbackInfo;
    /**
     * Spelled out as java.util.Date, which is the same class as the imported Date, so it is null
     * until a caller sets it.
     */
    private java.util.Date lastUpdatedDate;

    public BetaDashboardTesterSummaryDTO getTesterSummary() {
        return testerSummary;
    }

    public void setTesterSummary(BetaDashboardTesterSummaryDTO testerSummary) {
        this.testerSummary = testerSummary;
    }

    public BetaDashboardFeedbackInfo getFeedbackInfo() {
        return feedbackInfo;
    }

    public void setFeedbackInfo(BetaDashboardFeedbackInfo feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }

    public java.util.Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(java.util.Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }
}
