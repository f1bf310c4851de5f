/*
 * Asks the DIR service for a device's first registration date with one POST to the configured base
 * URL plus a fixed path, sending a bearer token header, and returns the decoded response body. The
 * URL, the token and the logging RestTemplate are all injected by Spring, and the method needs all
 * three to be set before it is called.
 */
package com.teldato.v2.external.dir.service.impl;

import com.teldato.v2.external.dir.dto.FirstRegDTRequestDTO;
import com.teldato.v2.external.dir.dto.FirstRegDTResponse;
import com.teldato.v2.external.dir.enumeration.IdType;
import com.teldato.v2.external.dir.service.IDirService;

import java.net.URI;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * DIR Service concrete
 */

@Service
public class DirService implements IDirService {

	@Value("${external.dir.url}")
	String dirUrl;

	@Value("${external.dir.token}")
	String accessToken;

	@Autowired
	@Qualifier("loggingRestTemplate")
	RestTemplate loggingRestTemplate;

	@Override
	public FirstRegDTResponse getFirstRegistrationDate(String deviceID, IdType idType) {
		// path() appends the fixed segment to any path already in external.dir.url rather than
		// replacing it.
		URI uri = UriComponentsBuilder.fromUriString(dirUrl)
				.path("/profile/device/firstRegDate")
				.build().toUri();
		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.add("Authorization", "Bearer " + accessToken);

		FirstRegDTRequestDTO regDTRequestDTO = new FirstRegDTRequestDTO(deviceID, idType);

		ResponseEntity<FirstRegDTResponse> responseEntity = loggingRestTemplate.exchange(
				uri,
				HttpMethod.POST,
				new HttpEntity(regDTRequestDTO, httpHeaders),
				FirstRegDTResponse.class);

		// getBody() may be null when the server answers without a body.
		return responseEntity.getBody();
	}

}
