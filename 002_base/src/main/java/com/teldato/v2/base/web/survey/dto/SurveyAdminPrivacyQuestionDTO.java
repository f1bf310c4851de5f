/*
 * Describes one privacy question: its title, type, order, answer-count bounds and list of answer
 * options, each a SurveyAdminPrivacyAnswerDTO. The class only stores values. The setters keep what
 * they are given, so keeping minNumberOfAnswer no greater than maxNumberOfAnswer, and
 * numberOfAnswer in line with answerList's size, is up to the caller.
 */
package com.teldato.v2.base.web.survey.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.teldato.v2.base.web.survey.enumeration.SurveyAdminQueryType;

import java.util.List;

/**
 * NON_NULL applies to every field, so a question with no answerList is written without that key
 * instead of with null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SurveyAdminPrivacyQuestionDTO {

	private Long privacyQueryId;
	private String title;
	/**
	 * Boolean rather than boolean, so mandatory can be left unset; it is then absent from the
	 * JSON, not false.
	 */
	private Boolean mandatory;
	private SurveyAdminQueryType queryType;
	private Integer queryOrder;
	private Integer numberOfAnswer;
	/**
	 * Held by reference as passed, so the getter returns the same list object the setter received.
	 */
	private List<SurveyAdminPrivacyAnswerDTO> answerList;
	private Integer minNumberOfAnswer;
	private Integer maxNumberOfAnswer;
	private Long subjectAnswerId;
	private Integer answerLimitLength;

	public Long getPrivacyQueryId() {
		return privacyQueryId;
	}

	public void setPrivacyQueryId(Long privacyQueryId) {
		this.privacyQueryId = privacyQueryId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Boolean getMandatory() {
		return mandatory;
	}

	public void setMandatory(Boolean mandatory) {
		this.mandatory = mandatory;
	}

	public SurveyAdminQueryType getQueryType() {
		return queryType;
	}

	public void setQueryType(SurveyAdminQueryType queryType) {
		this.queryType = queryType;
	}

	public Integer getQueryOrder() {
		return queryOrder;
	}

	public void setQueryOrder(Integer queryOrder) {
		this.queryOrder = queryOrder;
	}

	public Integer getNumberOfAnswer() {
		return numberOfAnswer;
	}

	public void setNumberOfAnswer(Integer numberOfAnswer) {
		this.numberOfAnswer = numberOfAnswer;
	}

	public List<SurveyAdminPrivacyAnswerDTO> getAnswerList() {
		return answerList;
	}

	public void setAnswerList(List<SurveyAdminPrivacyAnswerDTO> answerList) {
		this.answerList = answerList;
	}

	public Integer getMinNumberOfAnswer() {
		return minNumberOfAnswer;
	}

	public void setMinNumberOfAnswer(Integer minNumberOfAnswer) {
		this.minNumberOfAnswer = minNumberOfAnswer;
	}

	public Integer getMaxNumberOfAnswer() {
		return maxNumberOfAnswer;
	}

	public void setMaxNumberOfAnswer(Integer maxNumberOfAnswer) {
		this.maxNumberOfAnswer = maxNumberOfAnswer;
	}

	public Integer getAnswerLimitLength() {
		return answerLimitLength;
	}

	public void setAnswerLimitLength(Integer answerLimitLength) {
		this.answerLimitLength = answerLimitLength;
	}

	public Long getSubjectAnswerId() {
		return subjectAnswerId;
	}

	public void setSubjectAnswerId(Long subjectAnswerId) {
		this.subjectAnswerId = subjectAnswerId;
	}

}
