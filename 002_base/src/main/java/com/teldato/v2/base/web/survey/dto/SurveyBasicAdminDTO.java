package com.teldato.v2.base.web.survey.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Basic information of a survey. Null fields are omitted from JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SurveyBasicAdminDTO implements Serializable {
	private static final long serialVersionUID = 2883488646782965045L;
}
