/*
 * Outer wrapper for the community home response; only its detail object is mapped, and any other
 * JSON property is ignored when reading.
 */
package com.teldato.v2.external.community.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityHomeDTO {

	private CommunityHomeDetailDTO detail;

	public CommunityHomeDetailDTO getDetail() {
		return detail;
	}

	public void setDetail(CommunityHomeDetailDTO detail) {
		this.detail = detail;
	}

}
