/*
 * Pairs a ResultDTO with a LoyaltyDetailDTO, in the same shape as CommunityDTO.
 */
package com.teldato.v2.base.admin.user.dto;

public class LoyaltyDTO {
	private ResultDTO result;
	private LoyaltyDetailDTO detail;

	public ResultDTO getResult() {
		return result;
	}

	public void setResult(ResultDTO result) {
		this.result = result;
	}

	public LoyaltyDetailDTO getDetail() {
		return detail;
	}

	public void setDetail(LoyaltyDetailDTO detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		// Prints detail then result; LoyaltyDetailDTO defines no toString, so detail shows as
		// Object's class-name-and-hash form.
		return "LoyaltyDTO{" + "detail=" + detail + ", result=" + result + '}';
	}
}
