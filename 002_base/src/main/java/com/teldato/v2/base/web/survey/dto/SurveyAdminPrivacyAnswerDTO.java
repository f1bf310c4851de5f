/*
 * Holds one answer option of a privacy question, with its id, type, text and length limit. The
 * class-level Jackson setting leaves out null fields when writing JSON, so an unset
 * answerLimitLength is simply absent.
 */
package com.teldato.v2.base.web.survey.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.teldato.v2.base.web.survey.enumeration.SurveyAdminAnswerType;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SurveyAdminPrivacyAnswerDTO {

	/**
	 * Every field is an object type, so each may stay null, and it is then omitted from the JSON
	 * rather than written as null or 0.
	 */
	private Long answerId;
	private SurveyAdminAnswerType type;
	private String text;
	private Integer answerLimitLength;

	public Long getAnswerId() {
		return answerId;
	}

	public void setAnswerId(Long answerId) {
		this.answerId = answerId;
	}

	public SurveyAdminAnswerType getType() {
		return type;
	}

	public void setType(SurveyAdminAnswerType type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Integer getAnswerLimitLength() {
		return answerLimitLength;
	}

	public void setAnswerLimitLength(Integer answerLimitLength) {
		this.answerLimitLength = answerLimitLength;
	}

}
