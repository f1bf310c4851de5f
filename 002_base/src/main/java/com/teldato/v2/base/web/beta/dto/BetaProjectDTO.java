/*
 * Pairs a tester status code with a project id for JSON output; the JsonInclude annotation makes
 * Jackson leave a null projectId out.
 */
package com.teldato.v2.base.web.beta.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class BetaProjectDTO {

	private int testerStatus;
	private Long projectId;

	public int getTesterStatus() {
		return testerStatus;
	}

	public void setTesterStatus(int testerStatus) {
		this.testerStatus = testerStatus;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	
}
