/*
 * Holds one interaction inside a CDM request body. Jackson reads and writes each field under the
 * exact JSON property name in its annotation, so renaming a Java field leaves the wire format
 * unchanged, while editing an annotation changes it.
 */
package com.teldato.v2.external.cdm.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.cdm.dto.product.CdmProductDTO;

import java.util.List;

public class CdmInteractionDTO {
	@JsonProperty("CommunicationMedium") private String communicationMedium;
	@JsonProperty("ContactId") private String contactId;
	@JsonProperty("ContactIdOrigin") private String contactIdOrigin;
	@JsonProperty("InteractionType") private String interactionType;
	/**
	 * Kept as a raw string; nothing here parses or checks its format, so whatever text the caller
	 * sets is sent as it is.
	 */
	@JsonProperty("Timestamp") private String timeStamp;
	@JsonProperty("ZZ1_FST_REG_DT_MIA") private String customTimeStamp;
	/**
	 * Nested product entries for this interaction. The setter stores the given list reference and
	 * the getter hands that same list back, so a change made through either side is shared.
	 */
	@JsonProperty("Products") private List<CdmProductDTO> products;
	
	public String getCommunicationMedium() {
		return communicationMedium;
	}
	public void setCommunicationMedium(String communicationMedium) {
		this.communicationMedium = communicationMedium;
	}
	public String getContactId() {
		return contactId;
	}
	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
	public String getContactIdOrigin() {
		return contactIdOrigin;
	}
	public void setContactIdOrigin(String contactIdOrigin) {
		this.contactIdOrigin = contactIdOrigin;
	}
	public String getInteractionType() {
		return interactionType;
	}
	public void setInteractionType(String interactionType) {
		this.interactionType = interactionType;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getCustomTimeStamp() {
		return customTimeStamp;
	}
	public void setCustomTimeStamp(String customTimeStamp) {
		this.customTimeStamp = customTimeStamp;
	}
	public List<CdmProductDTO> getProducts() {
		return products;
	}
	public void setProducts(List<CdmProductDTO> products) {
		this.products = products;
	}
}
