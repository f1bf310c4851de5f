package com.teldato.v2.base.web.moreservices.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * One country with its services in a More Services request. Null fields are left out of the
 * JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MoreServicesCountryDTO implements Serializable {
	private static final long serialVersionUID = -4696837346392247222L;
}
