/*
 * Carries one survey question for admin use. It joins the question's definition (title, type,
 * order, answer options and answer-count limits) with result figures (answered, reply and no-reply
 * counts and npsResult) in one object. Null fields are dropped from the JSON, so the same class
 * can describe a question with or without results, and unset counts simply do not appear.
 */
package com.teldato.v2.base.web.survey.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.teldato.v2.base.web.survey.enumeration.SurveyAdminObjectiveType;
import com.teldato.v2.base.web.survey.enumeration.SurveyAdminQueryType;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SurveyAdminQuestionDTO implements Serializable{ 

	/**
	 * An explicit serialVersionUID keeps the serial form's version fixed instead of computed from
	 * the members. Change it only when old serialized instances must no longer be read.
	 */
	private static final long serialVersionUID = 4742792635635303497L;
	private Long queryId;
	private String title;
	private Boolean mandatory;
	private SurveyAdminQueryType queryType;
	private Integer queryOrder;
	private Integer numberOfAnswer;
	private SurveyAdminObjectiveType answerType;
	/**
	 * Java serialization of this object works only if SurveyAdminAnswerDTO and the list
	 * implementation are serializable too; otherwise it fails at runtime with
	 * NotSerializableException.
	 */
	private List<SurveyAdminAnswerDTO> answerList;
	private Integer minNumberOfAnswer;
	private Integer maxNumberOfAnswer;
	private Long subjectAnswerId;
	private Integer answerLimitLength;
	private Long npsAnswerId;
	private String leftTitle;
	private String rightTitle;
	/**
	 * The counts are boxed Long, so an unset count is null and left out of the JSON, while a count
	 * of 0 is written as 0.
	 */
	private Long totalAnsweredCount;
	private Long replyCount;
	private Long noReplyCount;
	/**
	 * Kept by reference, so the getter and setter share one list object, and edits made through
	 * either are seen by the other.
	 */
	private List<Long> npsResult;
	
	public Long getQueryId() {
		return queryId;
	}
	public void setQueryId(Long queryId) {
		this.queryId = queryId;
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
	public SurveyAdminObjectiveType getAnswerType() {
		return answerType;
	}
	public void setAnswerType(SurveyAdminObjectiveType answerType) {
		this.answerType = answerType;
	}
	public List<SurveyAdminAnswerDTO> getAnswerList() {
		return answerList;
	}
	public void setAnswerList(List<SurveyAdminAnswerDTO> answerList) {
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
	public Long getSubjectAnswerId() {
		return subjectAnswerId;
	}
	public void setSubjectAnswerId(Long subjectAnswerId) {
		this.subjectAnswerId = subjectAnswerId;
	}
	public Integer getAnswerLimitLength() {
		return answerLimitLength;
	}
	public void setAnswerLimitLength(Integer answerLimitLength) {
		this.answerLimitLength = answerLimitLength;
	}
	public Long getNpsAnswerId() {
		return npsAnswerId;
	}
	public void setNpsAnswerId(Long npsAnswerId) {
		this.npsAnswerId = npsAnswerId;
	}
	public String getLeftTitle() {
		return leftTitle;
	}
	public void setLeftTitle(String leftTitle) {
		this.leftTitle = leftTitle;
	}
	public String getRightTitle() {
		return rightTitle;
	}
	public void setRightTitle(String rightTitle) {
		this.rightTitle = rightTitle;
	}
	public Long getTotalAnsweredCount() {
		return totalAnsweredCount;
	}
	public void setTotalAnsweredCount(Long totalAnsweredCount) {
		this.totalAnsweredCount = totalAnsweredCount;
	}
	public Long getReplyCount() {
		return replyCount;
	}
	public void setReplyCount(Long replyCount) {
		this.replyCount = replyCount;
	}
	public Long getNoReplyCount() {
		return noReplyCount;
	}
	public void setNoReplyCount(Long noReplyCount) {
		this.noReplyCount = noReplyCount;
	}
	public List<Long> getNpsResult() {
		return npsResult;
	}
	public void setNpsResult(List<Long> npsResult) {
		this.npsResult = npsResult;
	}
}
