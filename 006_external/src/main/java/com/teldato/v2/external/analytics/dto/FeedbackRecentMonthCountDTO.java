/*
 * Serializable bean holding the feedback counts that the analytics REST service returns: a closed
 * count, opened counts split into green, yellow and red, a total, a closed percentage and a
 * timestamp. FeedbackAnalyticsService lets the REST template fill it from the response body. When
 * that call fails, it returns a freshly constructed instance whose numbers are zero and whose date
 * is null.
 */
package com.teldato.v2.external.analytics.dto;

import java.io.Serializable;
import java.util.Date;

public class FeedbackRecentMonthCountDTO implements Serializable {
    /**
     * The fixed serial version lets instances serialized before a recompile still be read back, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -6022299142461938565L;

    private int closedCount;
    private int openedGreenCount;
    private int openedYellowCount;
    private int openedRedCount;
    private int allCount;
    /**
     * Kept exactly as set or as received; nothing here derives it from closedCount and allCount,
     * so the two can disagree.
     */
    private double closedPercent;
    private Date lastHourDt;

    public int getClosedCount() {
        return closedCount;
    }

    public void setClosedCount(int closedCount) {
        this.closedCount = closedCount;
    }

    public int getOpenedGreenCount() {
        return openedGreenCount;
    }

    public void setOpenedGreenCount(int openedGreenCount) {
        this.openedGreenCount = openedGreenCount;
    }

    public int getOpenedYellowCount() {
        return openedYellowCount;
    }

    public void setOpenedYellowCount(int openedYellowCount) {
        this.openedYellowCount = openedYellowCount;
    }

    public int getOpenedRedCount() {
        return openedRedCount;
    }

    public void setOpenedRedCount(int openedRedCount) {
        this.openedRedCount = openedRedCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public double getClosedPercent() {
        return closedPercent;
    }

    public void setClosedPercent(double closedPercent) {
        this.closedPercent = closedPercent;
    }

    public Date getLastHourDt() {
        return lastHourDt;
    }

    public void setLastHourDt(Date lastHourDt) {
        this.lastHourDt = lastHourDt;
    }
}
