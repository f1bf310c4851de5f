/*
 * Top-level body posted to the CDM endpoint: a source system id, a string timestamp and the list
 * of interaction records, each serialised under the JSON name in its annotation.
 */
package com.teldato.v2.external.cdm.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CdmRequestDTO {
	@JsonProperty("Timestamp") private String timeStamp;
	@JsonProperty("SourceSystemId") private String sourceSystemId;
	/**
	 * May be null or empty; nothing here checks it before sending.
	 */
	@JsonProperty("Interactions") private List<CdmInteractionDTO> interactions;
	
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getSourceSystemId() {
		return sourceSystemId;
	}
	public void setSourceSystemId(String sourceSystemId) {
		this.sourceSystemId = sourceSystemId;
	}
	public List<CdmInteractionDTO> getInteractions() {
		return interactions;
	}
	public void setInteractions(List<CdmInteractionDTO> interactions) {
		this.interactions = interactions;
	}

}
