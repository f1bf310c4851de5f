package com.teldato.v2.external.community.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * Khoros cache response; only "data" is read, as a plain map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LithiumDTO {

	private Map<String, Object> data;

	public Map<String, Object> getData() {
		return data;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}

}
