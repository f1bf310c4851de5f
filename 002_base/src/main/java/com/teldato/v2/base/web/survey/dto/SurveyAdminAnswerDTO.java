package com.teldato.v2.base.web.survey.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One answer of a survey question. Null fields are omitted from JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SurveyAdminAnswerDTO implements Serializable {
	private static final long serialVersionUID = -6333655908737496677L;
}
