/*
 * Lists the two answer styles a survey question can take, normal and opinion.
 */
package com.teldato.v2.base.web.survey.enumeration;

public enum SurveyAdminAnswerType {
    NORMAL,             // 일반형
    OPINION         // 의견제시형
}
