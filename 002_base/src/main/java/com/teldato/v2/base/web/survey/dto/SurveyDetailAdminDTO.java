/*
 * Bundles everything an admin view needs for one survey: basic info, terms and attention info,
 * privacy questions and ordinary questions, each stored as the caller sets it. The getters return
 * the same list objects the setters received, so changing a returned list changes this DTO as
 * well.
 */
package com.teldato.v2.base.web.survey.dto;

import java.util.List;

public class SurveyDetailAdminDTO {

    private SurveyBasicAdminDTO basicInfo;

    private SurveyTermsAttentionAdminDTO termsInfo;

    /**
     * Privacy questions are kept apart from queries, which holds the general question list.
     */
    private List<SurveyAdminPrivacyQuestionDTO> privacyQueries;

    private List<SurveyAdminQuestionDTO> queries;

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

    public List<SurveyAdminPrivacyQuestionDTO> getPrivacyQueries() {
        return privacyQueries;
    }

    public void setPrivacyQueries(List<SurveyAdminPrivacyQuestionDTO> privacyQueries) {
        this.privacyQueries = privacyQueries;
    }

    public List<SurveyAdminQuestionDTO> getQueries() {
        return queries;
    }

    public void setQueries(List<SurveyAdminQuestionDTO> queries) {
        this.queries = queries;
    }
}
