package com.teldato.v2.base.web.survey.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Data of one survey dashboard chart. Null fields are omitted from JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SurveyDashboardChartDataDTO implements Serializable {
	private static final long serialVersionUID = -2984701564689997542L;
}
