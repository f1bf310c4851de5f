/*
 * Contract for posting a CDM request to an endpoint chosen by a region flag and returning the
 * response as a map.
 */
package com.teldato.v2.external.cdm.service;

import com.teldato.v2.external.cdm.dto.CdmRequestDTO;

import java.util.Map;

public interface ICdmProductService {
	
	public Map<String, Object> sendNewProductInfo(CdmRequestDTO cdmRequest, String countryRegionFlag);
}
