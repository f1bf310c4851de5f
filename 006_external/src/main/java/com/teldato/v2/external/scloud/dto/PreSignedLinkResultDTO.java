/*
 * Reads only the url property of a JSON answer into a String and skips every other property the
 * answer carries.
 */
package com.teldato.v2.external.scloud.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PreSignedLinkResultDTO {

	/**
	 * The presigned link of the file.
	 */
	@JsonProperty("url")
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
