/*
 * Builds URLs and signed headers for the China FOTA endpoint. getHeaders must receive the same url
 * and body that are then sent, because both are passed into the Authorization value computed from
 * the app id and secret key.
 */
package com.teldato.v2.external.fota.service.impl;

import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.external.fota.service.IFotaRequestService;
import com.teldato.v2.external.fota.util.HeaderUtil;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;

/**
 * FOTA Service concrete
 */

@Service
public class FotaChinaRequestService extends TeldaToBaseService implements IFotaRequestService {
	@Value("${external.fota.domain.china}")
	private String fotaDomain;

	// application key
	@Value("${external.fota.auth.china.appid}")
	private String appId;

	// secret key
	@Value("${external.fota.auth.china.secretkey}")
	private String secretKey;

	// service version
	@Value("${external.fota.auth.china.ospversion}")
	private String ospVersion;

	@Override
	public String getUrl(String path) {
		// This is plain concatenation, so the configured domain and path must supply any slash
		// between them.
		return fotaDomain + path;
	}

	@Override
	public HttpHeaders getHeaders(String uri, String body) {
		HttpHeaders requestHeaders = new HttpHeaders();

		requestHeaders.setContentType(MediaType.TEXT_XML);

		try {
			HeaderUtil headerUtil = new HeaderUtil(appId, secretKey);
			// The signature is computed for PUT, which matches the method FotaService uses to send
			// the request.
			String authorizationHeader = headerUtil.generateAuthorizationHeader(HeaderUtil.HttpMethod.PUT,
					uri,
					body,
					HeaderUtil.KindOfSignKey.APP_SECRET);

			// Besides the signature, the app id and the service version travel as headers of their
			// own.
			requestHeaders.add("x-osp-appId", headerUtil.getAppID());
			requestHeaders.add("x-osp-version", ospVersion);
			requestHeaders.add("Authorization", authorizationHeader);
		} catch (Exception ex) {
			// Any signing failure surfaces as TeldaToException, so no partly built headers
			// are returned.
			throw new TeldaToException(ex);
		}
		return requestHeaders;
	}
}
