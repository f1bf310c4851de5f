/*
 * Holds one chart series for the beta dashboard: a numeric chart type, a list of date labels and a
 * list of count entries. Both lists are stored as given and their lengths are never compared.
 */
package com.teldato.v2.base.web.beta.dto;

import java.io.Serializable;
import java.util.List;

public class BetaDashboardChartDTO implements Serializable {
    /**
     * Package-private like the two lists, so an unset chartType reads 0.
     */
    int chartType;
    List<String> dateList;
    List<BetaChartCountDTO> countList;

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public List<BetaChartCountDTO> getCountList() {
        return countList;
    }

    public void setCountList(List<BetaChartCountDTO> countList) {
        this.countList = countList;
    }
}
