/*
 * Posts a CdmRequestDTO as JSON to a region-specific CDM endpoint and returns the response body as
 * a map. sendNewProductInfo calls getResponse, which picks the URL and the bearer key at the same
 * array index for the flag. getResponse then builds headers through createRequestHeader and sends
 * a POST through the injected RestTemplate.
 */
package com.teldato.v2.external.cdm.service.impl;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.external.cdm.dto.CdmRequestDTO;
import com.teldato.v2.external.cdm.service.ICdmProductService;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class CdmProductService implements ICdmProductService {
	protected final Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Bound as an array. Index 0 serves EU and index 1 serves CIS, so this list and authKeyList
	 * must keep the same order and hold at least two entries.
	 */
	@Value("${external.cdm.url}")
	private String[] cdmUrlList;
	
	@Value("${external.cdm.auth.key}")
	private String[] authKeyList;
	
	@Autowired
	@Qualifier("loggingRestTemplate")
	private RestTemplate cdmRestTemplate;
	
	/**
	 * Returns the response body map with the status added, or an empty map when the body is not a
	 * map; exceptions from getResponse propagate to the caller.
	 */
	@Override
	public Map<String, Object> sendNewProductInfo(CdmRequestDTO cdmRequestDTO, String countryRegionFlag) {
		Map<String, Object> result = new HashMap<String, Object>();
		
		ResponseEntity<Object> response = getResponse(cdmRequestDTO, countryRegionFlag);
		// A body that is absent or not a map leaves result as the empty map, so the caller then
		// gets no StatusCode key.
		if(response.getBody() instanceof Map) {
			result = (HashMap<String, Object>)response.getBody();
			// Stores the response status object itself in the body map, not a number.
			result.put("StatusCode", response.getStatusCode());
		}
		return result;
	}

	private ResponseEntity<Object> getResponse(CdmRequestDTO cdmRequestDTO, String countryRegionFlag) {
		String endPoint = null;
		String authKey = null;
		
		// A null flag makes this string switch throw NullPointerException before the
		// unsupported-branch check below.
		switch (countryRegionFlag) {
		case "EU":
			endPoint = cdmUrlList[0];
			authKey = authKeyList[0];
			break;
		case "CIS":
			endPoint = cdmUrlList[1];
			authKey = authKeyList[1];
			break;
		default:
			break;
		}
		
		if(endPoint == null) {
			throw new TeldaToBadRequestException(TeldaToErrorCode.UNSUPPORTED_BRANCH);
		}
		// The fixed path is appended to the configured base, so a base of X becomes
		// X/sapHybrisOdataAPI; a base ending in a slash would give a double slash.
		URI uri = UriComponentsBuilder.fromUriString(endPoint + "/sapHybrisOdataAPI").build().toUri();
		
		HttpHeaders httpHeaders = createRequestHeader(authKey);
		
		HttpEntity<CdmRequestDTO> httpEntity = new HttpEntity<CdmRequestDTO>(cdmRequestDTO, httpHeaders);
		
		return cdmRestTemplate.exchange(uri, HttpMethod.POST, httpEntity, Object.class);
	}
	
	private HttpHeaders createRequestHeader(String authKey) {
		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.setContentType(MediaType.APPLICATION_JSON);
		List<MediaType> mediaTypeList = new ArrayList<MediaType>();
		mediaTypeList.add(MediaType.APPLICATION_JSON);
		httpHeaders.setAccept(mediaTypeList);
		
		httpHeaders.add("Authorization", "Bearer " + authKey);
		
		return httpHeaders;
	}
}
