/*
 * Carries six feedback counters for the dashboard as plain int fields, each with its own getter
 * and setter and no cross-check between them. Any counter that is never set reads 0.
 */
package com.teldato.v2.base.web.beta.dto;

import java.io.Serializable;

public class BetaDashboardFeedbackSummaryDTO implements Serializable {
    /**
     * The first group of counters: qna, error report and suggestion counts.
     */
    private int qnaCount;
    private int errorReportCount;
    private int suggestionCount;

    /**
     * The second group of counters: system report and the two comm counts.
     */
    private int systemReportCount;
    private int commErrorCount;
    private int commSuggestionCount;

    public int getQnaCount() {
        return qnaCount;
    }

    /**
     * Accepts any int the caller passes, including negatives, because no range is enforced.
     */
    public void setQnaCount(int qnaCount) {
        this.qnaCount = qnaCount;
    }

    public int getErrorReportCount() {
        return errorReportCount;
    }

    public void setErrorReportCount(int errorReportCount) {
        this.errorReportCount = errorReportCount;
    }

    public int getSuggestionCount() {
        return suggestionCount;
    }

    public void setSuggestionCount(int suggestionCount) {
        this.suggestionCount = suggestionCount;
    }

    public int getSystemReportCount() {
        return systemReportCount;
    }

    public void setSystemReportCount(int systemReportCount) {
        this.systemReportCount = systemReportCount;
    }

    public int getCommErrorCount() {
        return commErrorCount;
    }

    public void setCommErrorCount(int commErrorCount) {
        this.commErrorCount = commErrorCount;
    }

    public int getCommSuggestionCount() {
        return commSuggestionCount;
    }

    public void setCommSuggestionCount(int commSuggestionCount) {
        this.commSuggestionCount = commSuggestionCount;
    }
}
