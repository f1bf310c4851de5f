/*
 * Carries the participant block of a survey dashboard: a target number, a participant count and a
 * chart, each nullable. Jackson leaves any null field out of the JSON because of NON_NULL.
 */
package com.teldato.v2.base.web.survey.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SurveyDashboardParticipantDTO implements Serializable {

    /**
     * Java serialization compares this id, so change it only when old serialized forms must stop
     * being readable.
     */
    private static final long serialVersionUID = -2667744734223788307L;

    private Integer targetNumber;
    private Long participantCount;
    private SurveyDashboardChartDTO participantChart;

    public Integer getTargetNumber() {
        return targetNumber;
    }

    public void setTargetNumber(Integer targetNumber) {
        this.targetNumber = targetNumber;
    }

    public Long getParticipantCount() {
        return participantCount;
    }

    public void setParticipantCount(Long participantCount) {
        this.participantCount = participantCount;
    }

    public SurveyDashboardChartDTO getParticipantChart() {
        return participantChart;
    }

    public void setParticipantChart(SurveyDashboardChartDTO participantChart) {
        this.participantChart = participantChart;
    }
}
