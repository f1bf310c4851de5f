/*
 * One history entry for a tester-project link: the testerProjectId it belongs to, an int
 * historyType code, an optional fota error code string and the creation time crtDt.
 */
package com.teldato.v2.base.web.beta.dto;

import java.util.Date;

public class BetaTesterProjectHistoryDTO {
	private Long testerProjectId;
	/**
	 * This is a primitive int, so an unset type reads 0.
	 */
	private int historyType;
	private String fotaErrorCode;
	private java.util.Date crtDt;

	public Long getTesterProjectId() {
		return testerProjectId;
	}

	public void setTesterProjectId(Long testerProjectId) {
		this.testerProjectId = testerProjectId;
	}

	public int getHistoryType() {
		return historyType;
	}

	public void setHistoryType(int historyType) {
		this.historyType = historyType;
	}

	public String getFotaErrorCode() {
		return fotaErrorCode;
	}

	public void setFotaErrorCode(String fotaErrorCode) {
		this.fotaErrorCode = fotaErrorCode;
	}

	public Date getCrtDt() {
		return crtDt;
	}

	public void setCrtDt(Date crtDt) {
		this.crtDt = crtDt;
	}
}
