/*
 * Pairs each beta chart kind with its own chart code and a feedback main-type code that several
 * constants share.
 */
package com.teldato.v2.base.web.beta.enumeration;

public enum BetaChartType {
    VOC(0, 0),
    ERROR(1, 2),
    SYSTEM(2, 5),
    /**
     * PLM and VOC both report feedback main type 0, so that code alone cannot tell them apart.
     */
    PLM(3,0);

    private final int chartType;
    private final int feedbackMainType;

    BetaChartType(int chartType, int feedbackMainType){
        this.chartType = chartType;
        this.feedbackMainType = feedbackMainType;
    }

    public int getChartType() {
        return chartType;
    }

    public int getFeedbackMainType() {
        return feedbackMainType;
    }

}
