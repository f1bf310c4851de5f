/*
 * Groups the date labels of a survey dashboard chart with two chart series, one for participants
 * and one for total participants; the class only holds them.
 */
package com.teldato.v2.base.web.survey.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * Null fields are left out of the JSON, so a response may carry the dates with only one of the two
 * series.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SurveyDashboardChartDTO implements Serializable{

	private static final long serialVersionUID = -220418536299779546L;
	/**
	 * Dates are plain strings, so their format is whatever the code filling this list writes.
	 */
	private List<String> dateList;
	private SurveyDashboardChartDataDTO participantChart;
	private SurveyDashboardChartDataDTO totalParticipantChart;
	
	public List<String> getDateList() {
		return dateList;
	}
	public void setDateList(List<String> dateList) {
		this.dateList = dateList;
	}
	public SurveyDashboardChartDataDTO getParticipantChart() {
		return participantChart;
	}
	public void setParticipantChart(SurveyDashboardChartDataDTO participantChart) {
		this.participantChart = participantChart;
	}
	public SurveyDashboardChartDataDTO getTotalParticipantChart() {
		return totalParticipantChart;
	}
	public void setTotalParticipantChart(SurveyDashboardChartDataDTO totalParticipantChart) {
		this.totalParticipantChart = totalParticipantChart;
	}
	
}
