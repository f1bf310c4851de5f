package com.teldato.v2.external.fota.service;

import org.springframework.http.HttpHeaders;

public interface IFotaRequestService {
	/**
	 * Make URL from given path
	 * @param path    REST operation path
	 *
	 * @return RESTFul URI
	 */
	public String getUrl(String path);

	/**
	 * @param uri
	 * @param body
	 *
	 * @return HTTP Header
	 */
	public HttpHeaders getHeaders(String uri, String body);
}
