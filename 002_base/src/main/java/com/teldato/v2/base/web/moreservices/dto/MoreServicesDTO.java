/*
 * Request body for More Services that carries one of two groups of fields, marked by the [s]/[e]
 * comments: a list of countries with their services, or one country and service with a status to
 * apply. With NON_NULL, only the fields that were set appear in the JSON.
 */
package com.teldato.v2.base.web.moreservices.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * A DTO representing a More Services request
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MoreServicesDTO implements Serializable {
	
    //[s]country / service list
    private List<MoreServicesCountryDTO> moreSvcsCntyList;
    //[e]country / service list
    
    //[s]update country status
    private String countryCode;
    private String serviceId;
    /**
     * A boxed Boolean, so an absent status stays null and is left out of the JSON instead of being
     * sent as false.
     */
    private Boolean cntyStatus;
    //[e]update country status
    
    
	public List<MoreServicesCountryDTO> getMoreSvcsCntyList() {
		return moreSvcsCntyList;
	}

	public void setMoreSvcsCntyList(List<MoreServicesCountryDTO> moreSvcsCntyList) {
		this.moreSvcsCntyList = moreSvcsCntyList;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public Boolean getCntyStatus() {
		return cntyStatus;
	}

	public void setCntyStatus(Boolean cntyStatus) {
		this.cntyStatus = cntyStatus;
	}   
    
}
