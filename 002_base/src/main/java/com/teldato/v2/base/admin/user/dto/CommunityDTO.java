/*
 * Pairs a ResultDTO with a CommunityDetailDTO so both travel as one object.
 */
package com.teldato.v2.base.admin.user.dto;

public class CommunityDTO {
	private ResultDTO result;
	private CommunityDetailDTO detail;

	public ResultDTO getResult() {
		return result;
	}

	public void setResult(ResultDTO result) {
		this.result = result;
	}

	public CommunityDetailDTO getDetail() {
		return detail;
	}

	public void setDetail(CommunityDetailDTO detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		// Prints detail before result; a null member appears as the text null through string
		// concatenation.
		return "CommunityDTO{" + "detail=" + detail + ", result=" + result + '}';
	}
}
