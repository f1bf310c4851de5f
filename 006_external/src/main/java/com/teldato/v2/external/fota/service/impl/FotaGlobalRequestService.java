/*
 * Builds URLs for the global FOTA endpoint; its headers carry only the text/xml content type.
 */
package com.teldato.v2.external.fota.service.impl;

import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.external.fota.service.IFotaRequestService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;

/**
 * FOTA Service concrete
 */

@Service
public class FotaGlobalRequestService extends TeldaToBaseService implements IFotaRequestService {
	@Value("${external.fota.domain.global}")
	private String fotaDomain;

	@Override
	public String getUrl(String path) {
		return fotaDomain + path;
	}

	@Override
	public HttpHeaders getHeaders(String uri, String body) {
		// uri and body are ignored here, because no signing or auth header is added for this
		// region.
		HttpHeaders requestHeaders = new HttpHeaders();

		requestHeaders.setContentType(MediaType.TEXT_XML);

		return requestHeaders;
	}
}
