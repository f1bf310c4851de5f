package com.teldato.v2.external.samsung.account.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * JSON error body of the token endpoint. Accessor names keep the wire names error_code and
 * error_description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorDTO {

	private String error_code;

	private String error_description;

	public String getError_code() {
		return error_code;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	public String getError_description() {
		return error_description;
	}

	public void setError_description(String error_description) {
		this.error_description = error_description;
	}
}
