/*
 * Groups the feedback summary counters with the chart series that BetaDashboardInfoDTO exposes as
 * its feedbackInfo.
 */
package com.teldato.v2.base.web.beta.dto;

import java.io.Serializable;
import java.util.List;

public class BetaDashboardFeedbackInfo implements Serializable {
    private BetaDashboardFeedbackSummaryDTO summary;
    /**
     * Stored and returned as the same list reference, so changes made through the getter show up
     * in this object.
     */
    private List<BetaDashboardChartDTO> chartList;

    public BetaDashboardFeedbackSummaryDTO getSummary() {
        return summary;
    }

    public void setSummary(BetaDashboardFeedbackSummaryDTO summary) {
        this.summary = summary;
    }

    public List<BetaDashboardChartDTO> getChartList() {
        return chartList;
    }

    public void setChartList(List<BetaDashboardChartDTO> chartList) {
        this.chartList = chartList;
    }
}
