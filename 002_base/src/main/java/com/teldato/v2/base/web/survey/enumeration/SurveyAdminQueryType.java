package com.teldato.v2.base.web.survey.enumeration;

/**
 * Survey Query Type: 설문 문항 선언
 */
public enum SurveyAdminQueryType {
    /**
     * Only four question kinds exist; the two objective kinds differ in whether one choice or
     * several may be picked.
     */
    OBJECTIVE_SINGLE,        // 객관식 - 단일
    OBJECTIVE_MULTI,        // 객관식 - 복수
    SUBJECTIVE,                // 주관식
    NPS;                    // 주관식 - 추천문항

}
