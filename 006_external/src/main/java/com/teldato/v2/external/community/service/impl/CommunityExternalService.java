/*
 * Fetches community data over HTTP. getCommunityHome calls the community home API with headers
 * that carry the country and project, plus an optional guid query. The Khoros methods first map a
 * Region and country code to one of four region keys through getKhorosRegion, then use that key to
 * pick configuration values or cache URLs. Every public method catches its own exceptions and logs
 * them. On failure each returns null, or an empty map in the case of getKhorosConfigMap, instead
 * of throwing. All requests go through the one injected externalRestTemplate.
 */
package com.teldato.v2.external.community.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.base.web.branch.enumeration.Region;
import com.teldato.v2.external.community.dto.CommunityHomeDTO;
import com.teldato.v2.external.community.dto.CommunityHomeDetailDTO;
import com.teldato.v2.external.community.dto.LithiumDTO;
import com.teldato.v2.external.community.service.ICommunityExternalService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

@Service
public class CommunityExternalService extends TeldaToBaseService implements ICommunityExternalService {

	/**
	 * Joined by plain concatenation with communityHomeUrl to form the home request URL.
	 */
	@Value("${external.community.domain}")
	private String communityDomain;

	@Value("${external.community.url.home}")
	private String communityHomeUrl;

	/**
	 * Four parallel sets of Khoros settings, one per region key; getKhorosConfigMap copies the set
	 * whose suffix matches the result of getKhorosRegion.
	 */
	@Value("${external.lithium.r1.hostbase}")
	private String khorosHostbase_R1;
	@Value("${external.lithium.r2.hostbase}")
	private String khorosHostbase_R2;
	@Value("${external.lithium.us.hostbase}")
	private String khorosHostbase_US;
	@Value("${external.lithium.eu.hostbase}")
	private String khorosHostbase_EU;
	@Value("${external.lithium.r1.communityid}")
	private String khorosCommunityId_R1;
	@Value("${external.lithium.r2.communityid}")
	private String khorosCommunityId_R2;
	@Value("${external.lithium.us.communityid}")
	private String khorosCommunityId_US;
	@Value("${external.lithium.eu.communityid}")
	private String khorosCommunityId_EU;
	@Value("${external.lithium.r1.instanceid}")
	private String khorosInstanceId_R1;
	@Value("${external.lithium.r2.instanceid}")
	private String khorosInstanceId_R2;
	@Value("${external.lithium.us.instanceid}")
	private String khorosInstanceId_US;
	@Value("${external.lithium.eu.instanceid}")
	private String khorosInstanceId_EU;
	
	/**
	 * Prefix for both kinds of cache URL; the per-region home and category paths below are
	 * appended to it.
	 */
	@Value("${external.lithium.cache.domain}")
	private String khorosCacheDomain;

	@Value("${external.lithium.cache.url.r1.home}")
	private String khorosCacheHomeURL_R1;
	@Value("${external.lithium.cache.url.r2.home}")
	private String khorosCacheHomeURL_R2;
	@Value("${external.lithium.cache.url.us.home}")
	private String khorosCacheHomeURL_US;
	@Value("${external.lithium.cache.url.eu.home}")
	private String khorosCacheHomeURL_EU;

	@Value("${external.lithium.cache.url.r1.category}")
	private String khorosCacheCategoryURL_R1;
	@Value("${external.lithium.cache.url.r2.category}")
	private String khorosCacheCategoryURL_R2;
	@Value("${external.lithium.cache.url.us.category}")
	private String khorosCacheCategoryURL_US;
	@Value("${external.lithium.cache.url.eu.category}")
	private String khorosCacheCategoryURL_EU;
	
	/**
	 * Compile-time constants, so they can serve as case labels in the three region switches;
	 * getKhorosRegion only ever returns one of these four.
	 */
	static final String KHOROS_REGION_R1 = "R1";
	static final String KHOROS_REGION_R2 = "R2";
	static final String KHOROS_REGION_US = "US";
	static final String KHOROS_REGION_EU = "EU";

	@Autowired
	@Qualifier("externalRestTemplate")
	private RestTemplate externalRestTemplate;

	/**
	 * Returns the detail object of the home response, or null when the body is missing or any
	 * exception is thrown.
	 */
	@Override
	public CommunityHomeDetailDTO getCommunityHome(String countryCode, String guid, int betaProjectId) {
		CommunityHomeDetailDTO communityHomeDetailDTO = null;
		HttpHeaders headers = new HttpHeaders();
		String requestURL = null;
		Map<String, String> uriVariables = new HashMap<String, String>();
		try {
			requestURL = communityDomain + communityHomeUrl;
			headers.set("Accept", "application/json");
			// Fixed bearer value; withoutAuthorization strips this header before the headers are
			// logged.
			headers.set("authorization", "Bearer <COMMUNITY_API_TOKEN>");
			headers.set("countryCode", countryCode);
			// Both values travel as request headers rather than query parameters, and the int id
			// is sent as its decimal text.
			headers.set("projectId", String.valueOf(betaProjectId));

			// A null or empty guid leaves the URL without a query string. With guid abc, the URL
			// ends in ?guid={guid}, and RestTemplate expands the template from uriVariables to
			// ?guid=abc, encoding the value.
			if (guid != null && !guid.isEmpty()) {
				requestURL = requestURL + "?guid={guid}";

				uriVariables.put("guid", guid);
			}

			HttpEntity<?> entity = new HttpEntity<Object>(headers);
			
			
			HttpEntity<CommunityHomeDTO> response = externalRestTemplate.exchange(requestURL, HttpMethod.GET, entity,
			CommunityHomeDTO.class, uriVariables);
	
			// The detail stays null when the body is absent, so callers must handle a null result.
			if (response != null && response.getBody() != null) {
				communityHomeDetailDTO = response.getBody().getDetail();
			}

		} catch (HttpClientErrorException ce) {
			// Client and server HTTP errors log the URL, the template variables and the headers
			// with the token removed; the generic catch below logs only the exception.
			logger.warn("getCommunityHome HttpClientErrorException: url=" + requestURL);
			logger.warn("getCommunityHome HttpClientErrorException: uriVariables=" + uriVariables);
			logger.warn("getCommunityHome HttpClientErrorException: requestHeader=" + withoutAuthorization(headers));
			logger.warn("getCommunityHome HttpClientErrorException: error=" + ce);
		} catch (HttpServerErrorException se) {
			logger.warn("getCommunityHome HttpServerErrorException: url=" + requestURL);
			logger.warn("getCommunityHome HttpServerErrorException: uriVariables=" + uriVariables);
			logger.warn("getCommunityHome HttpServerErrorException: requestHeader=" + withoutAuthorization(headers));
			logger.warn("getCommunityHome HttpServerErrorException: error=" + se);
		} catch (Exception e) {
			logger.warn("getCommunityHome Exception: " + e);
		}

		return communityHomeDetailDTO;
	}

	// Copy of the headers that is safe to log (no bearer token)
	private HttpHeaders withoutAuthorization(HttpHeaders headers) {
		// Working on a new HttpHeaders means removing the key does not alter the caller's headers.
		HttpHeaders loggableHeaders = new HttpHeaders();
		loggableHeaders.putAll(headers);
		loggableHeaders.remove("authorization");
		return loggableHeaders;
	}
	
	/**
	 * Returns hostbase, communityId and instanceId for the region key. R1 values serve both R1 and
	 * any unlisted key, and an exception such as a null region yields an empty map.
	 */
	@Override
	public Map<String, String> getKhorosConfigMap(Region region, String countryCode) {
		Map<String, String> khorosConfigMap = new HashMap<String, String>();
		try {
			switch (getKhorosRegion(region, countryCode)) {
			case KHOROS_REGION_R2:
				khorosConfigMap.put("hostbase", khorosHostbase_R2);
				khorosConfigMap.put("communityId", khorosCommunityId_R2);
				khorosConfigMap.put("instanceId", khorosInstanceId_R2);
				break;
			case KHOROS_REGION_US:
				khorosConfigMap.put("hostbase", khorosHostbase_US);
				khorosConfigMap.put("communityId", khorosCommunityId_US);
				khorosConfigMap.put("instanceId", khorosInstanceId_US);
				break;
			case KHOROS_REGION_EU:
				khorosConfigMap.put("hostbase", khorosHostbase_EU);
				khorosConfigMap.put("communityId", khorosCommunityId_EU);
				khorosConfigMap.put("instanceId", khorosInstanceId_EU);
				break;
			case KHOROS_REGION_R1:
			default:
				khorosConfigMap.put("hostbase", khorosHostbase_R1);
				khorosConfigMap.put("communityId", khorosCommunityId_R1);
				khorosConfigMap.put("instanceId", khorosInstanceId_R1);
				break;
			}
		} catch (Exception e) {
			logger.warn("getKhorosConfigMap: region=" + region + ", error=" + e);
		}
		return khorosConfigMap;
	}

	/**
	 * Fetches the cached Khoros home data for the region key and country. It parses the body text
	 * into LithiumDTO and returns its data map, or null when the body is missing or any step
	 * fails.
	 */
	@Override
	public Map<String, Object> getKhorosHome(Region region, String countryCode) {
		Map<String, Object> khorosHomeData = null;
		String requestURL = null;
		Map<String, String> uriVariables = new HashMap<String, String>();
		try {
			// Example: region EU with countryCode DE gives khorosCacheDomain, plus the EU home
			// path, plus ?topLevelCategoryId={countryCode}, which is expanded with de.
			requestURL = khorosCacheDomain + getKhorosCacheHomeURL(getKhorosRegion(region, countryCode))
					+ "?topLevelCategoryId={countryCode}";
			uriVariables = new HashMap<String, String>();
			// Lower-cases the code with the default locale; a null code throws here and is caught
			// below, so the method returns null.
			uriVariables.put("countryCode", countryCode.toLowerCase());
			logger.debug("getKhorosHome: url=" + requestURL);
			logger.debug("getKhorosHome: uriVariables=" + uriVariables);
			
			ResponseEntity<String> responseEntity = externalRestTemplate.getForEntity(requestURL, String.class, uriVariables);
			if (responseEntity != null && responseEntity.getBody() != null) {
				// A fresh ObjectMapper is built on each call, so settings on any shared mapper do
				// not apply to this parsing.
				LithiumDTO lithiumDTO = new ObjectMapper().readValue(responseEntity.getBody(), LithiumDTO.class);
				khorosHomeData = lithiumDTO.getData();		
			}
		} catch (HttpClientErrorException | HttpServerErrorException he) {
			// HTTP errors additionally log the remote response body text.
			logger.warn("getKhorosHome: " + he);
			logger.warn("getKhorosHome: url=" + requestURL);
			logger.warn("getKhorosHome: uriVariables=" + uriVariables);
			logger.warn("getKhorosHome: response=" + he.getResponseBodyAsString());
		} catch (Exception e) {
			logger.warn("getKhorosHome: " + e);
			logger.warn("getKhorosHome: url=" + requestURL);
			logger.warn("getKhorosHome: uriVariables=" + uriVariables);
		}
		return khorosHomeData;
	}
	
	/**
	 * Same cache lookup as getKhorosHome but against the category path. It returns the body as the
	 * template's message converters produce it, with no further mapping.
	 */
	@Override
	public Object getKhorosCategories(Region region, String countryCode) {
		Object khorosCategories = null;
		String requestURL = null;
		Map<String, String> uriVariables = new HashMap<String, String>();
		try {
			requestURL = khorosCacheDomain + getKhorosCacheCategoryURL(getKhorosRegion(region, countryCode))
					+ "?topLevelCategoryId={countryCode}";
			uriVariables = new HashMap<String, String>();
			uriVariables.put("countryCode", countryCode.toLowerCase());
			logger.debug("getKhorosCategories: url=" + requestURL);
			logger.debug("getKhorosCategories: uriVariables=" + uriVariables);
			ResponseEntity<Object> responseEntity = externalRestTemplate.getForEntity(requestURL, Object.class, uriVariables);
			if (responseEntity != null && responseEntity.getBody() != null) {
				khorosCategories = responseEntity.getBody();		
			}
		} catch (HttpClientErrorException | HttpServerErrorException he) {
			logger.warn("getKhorosCategories: " + he);
			logger.warn("getKhorosCategories: url=" + requestURL);
			logger.warn("getKhorosCategories: uriVariables=" + uriVariables);
			logger.warn("getKhorosCategories: response=" + he.getResponseBodyAsString());
		} catch (Exception e) {
			logger.warn("getKhorosCategories: " + e);
			logger.warn("getKhorosCategories: url=" + requestURL);
			logger.warn("getKhorosCategories: uriVariables=" + uriVariables);
		}
		return khorosCategories;
	}
	
	/**
	 * Picks the cache home path for a region key and falls back to R1 for unknown keys. A null key
	 * would throw, but getKhorosRegion never yields null.
	 */
	private String getKhorosCacheHomeURL(String khorosRegion) {
		String khorosCacheHomeURL = null;
		switch (khorosRegion) {
		case KHOROS_REGION_R2:
			khorosCacheHomeURL = khorosCacheHomeURL_R2;
			break;
		case KHOROS_REGION_US:
			khorosCacheHomeURL = khorosCacheHomeURL_US;
			break;
		case KHOROS_REGION_EU:
			khorosCacheHomeURL = khorosCacheHomeURL_EU;
			break;
		case KHOROS_REGION_R1:
		default:
			khorosCacheHomeURL = khorosCacheHomeURL_R1;
			break;
			
		}
		return khorosCacheHomeURL;
	}
	
	/**
	 * Category counterpart of getKhorosCacheHomeURL, with the same R1 fallback.
	 */
	private String getKhorosCacheCategoryURL(String khorosRegion) {
		String khorosCacheCategoryURL = null;
		switch (khorosRegion) {
		case KHOROS_REGION_R2:
			khorosCacheCategoryURL = khorosCacheCategoryURL_R2;
			break;
		case KHOROS_REGION_US:
			khorosCacheCategoryURL = khorosCacheCategoryURL_US;
			break;
		case KHOROS_REGION_EU:
			khorosCacheCategoryURL = khorosCacheCategoryURL_EU;
			break;
		case KHOROS_REGION_R1:
		default:
			khorosCacheCategoryURL = khorosCacheCategoryURL_R1;
			break;
			
		}
		return khorosCacheCategoryURL;
	}
	
	// Maps a branch region to its Khoros community region; NA splits into US and R1 by country code
	private String getKhorosRegion(Region region, String countryCode) {
		String khorosRegion = null;
		// The enum name is upper-cased with Locale.ENGLISH so the match does not depend on the
		// server's default locale; a null region throws NullPointerException here.
		switch (region.name().toUpperCase(Locale.ENGLISH)) {
		case "CIS":
		case "SOUTHASIA":
		case "MENA":
		case "AFRICA":
			khorosRegion = KHOROS_REGION_R2;
			break;
		case "NA":
			// Example: US or USA gives US, while CA gives R1; any code that starts with us after
			// lower-casing counts, and a null code throws.
			String cntyCode = countryCode.toLowerCase();
			if (cntyCode.startsWith("us")) {
				khorosRegion = KHOROS_REGION_US;
			} else {
				khorosRegion = KHOROS_REGION_R1;
			}
			break;
		case "EU":
			khorosRegion = KHOROS_REGION_EU;
			break;
		// These names lead to R1 exactly as any region not named above does.
		case "LA":
		case "KOREA":
		case "EASTASIA":
		case "SEJ":
		default:
			khorosRegion = KHOROS_REGION_R1;
			break;
		}
		return khorosRegion;
	}
	
}
