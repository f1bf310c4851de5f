package com.teldato.v2.base.web.survey.enumeration;

/**
 * 객관식 보기 항목 타입 정의
 */
public enum SurveyAdminObjectiveItemType {
    /**
     * The same names appear as the IMAGE and TEXT strings in SurveyAdminObjectiveType.Values.
     */
    TEXT,            // 텍스트
    IMAGE;            // 이미지

}
