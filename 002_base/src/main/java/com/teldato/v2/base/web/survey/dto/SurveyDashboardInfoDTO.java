/*
 * Bundles what a survey dashboard response carries: basic survey info, terms info, participant
 * figures and per-question results. The class only keeps references. Each part is built elsewhere
 * and assigned through the setters, and parts left null are omitted from the JSON.
 */
package com.teldato.v2.base.web.survey.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SurveyDashboardInfoDTO implements Serializable{ 

	/**
	 * Serializing this object also serializes every referenced DTO, so each of those classes must
	 * be Serializable, or writing it throws NotSerializableException.
	 */
	private static final long serialVersionUID = 3624695101267750994L;
	private SurveyBasicAdminDTO basicInfo;
	private SurveyTermsAttentionAdminDTO termsInfo;
	private SurveyDashboardParticipantDTO participantInfo;
	/**
	 * Each element is a SurveyAdminQuestionDTO, which carries the question's definition together
	 * with its reply counts, so this one list gives both the questions and their results.
	 */
	private List<SurveyAdminQuestionDTO> questionResultList;

	public SurveyBasicAdminDTO getBasicInfo() {
		return basicInfo;
	}
	public void setBasicInfo(SurveyBasicAdminDTO basicInfo) {
		this.basicInfo = basicInfo;
	}
	public SurveyTermsAttentionAdminDTO getTermsInfo() {
		return termsInfo;
	}
	public void setTermsInfo(SurveyTermsAttentionAdminDTO termsInfo) {
		this.termsInfo = termsInfo;
	}
	public SurveyDashboardParticipantDTO getParticipantInfo() {
		return participantInfo;
	}
	public void setParticipantInfo(SurveyDashboardParticipantDTO participantInfo) {
		this.participantInfo = participantInfo;
	}
	public List<SurveyAdminQuestionDTO> getQuestionResultList() {
		return questionResultList;
	}
	public void setQuestionResultList(List<SurveyAdminQuestionDTO> questionResultList) {
		this.questionResultList = questionResultList;
	}
}
