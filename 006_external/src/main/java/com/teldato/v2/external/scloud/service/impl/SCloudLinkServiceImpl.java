/*
 * Calls the cloud storage service over HTTP through the RestTemplate bean qualified as
 * scloudRestTemplate. Each public method builds headers from the caller's ids and the configured
 * app id, builds the URL from injected properties, exchanges it and returns the parsed body. The
 * presigned call uses the single configured domain. Upload and download instead pick a domain from
 * the SCloudLinkRegion and append the cid query. The only state is configuration injected at
 * startup, so the calls need no order.
 */
package com.teldato.v2.external.scloud.service.impl;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.external.scloud.dto.LinkResultDTO;
import com.teldato.v2.external.scloud.dto.PreSignedLinkResultDTO;
import com.teldato.v2.external.scloud.enumeration.SCloudLinkRegion;
import com.teldato.v2.external.scloud.service.SCloudLinkService;

import java.io.File;
import java.net.URI;

import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
import org.springframework.web.util.UriUtils;

/**
 * Each call returns null when the response has no body and turns every failure into a
 * TeldaToException type, so callers must handle both.
 */
@Service
public class SCloudLinkServiceImpl implements SCloudLinkService {
	private static final Logger logger = LoggerFactory.getLogger(SCloudLinkServiceImpl.class);

	/**
	 * Sent as x-sc-app-id on the presigned call and as x-sc-partner-id on the two link calls.
	 */
	@Value("${external.scloud.appid}")
	private String appId;

	/**
	 * Used only for the presigned URL; the link calls take the per-region domains below.
	 */
	@Value("${external.scloud.domain}")
	private String domain;

	/**
	 * A path template whose "{fileName}" placeholder receives the encoded name; without that
	 * placeholder the name is left out of the URL.
	 */
	@Value("${external.scloud.url.presignedurl}")
	private String presignedUrl;

	/**
	 * Appended raw, without encoding, as "?cid=" to the upload and download URLs.
	 */
	@Value("${external.scloud.cid}")
	private String cid;

	@Value("${external.scloud.url.uploadurl}")
	private String uploadUrl;

	@Value("${external.scloud.url.downloadurl}")
	private String downloadUrl;

	/**
	 * Also the fallback domain in getDomainByRegion.
	 */
	@Value("${external.scloud.link.domain.eu}")
	private String domainEU;

	@Value("${external.scloud.link.domain.us}")
	private String domainUS;

	@Value("${external.scloud.link.domain.sg}")
	private String domainSG;

	@Value("${external.scloud.link.domain.kr}")
	private String domainKR;

	@Value("${external.scloud.link.domain.cn}")
	private String domainCN;

	@Autowired
	@Qualifier("scloudRestTemplate")
	private RestTemplate scloudRestTemplate;

	@Override
	public PreSignedLinkResultDTO getPresignedUrl(final String guid, final String fileName, final String gateKeeperTicketId) {
		PreSignedLinkResultDTO preSignedLinkResultDTO = null;

		try {
			HttpHeaders requestHeaders = new HttpHeaders();
			requestHeaders.add("x-sc-uid", guid);
			requestHeaders.add("x-sc-app-id", appId);
			requestHeaders.add("x-sc-trid", gateKeeperTicketId);

			// URI.create keeps the already encoded name as it is. A String URL would be read by
			// RestTemplate as a URI template and encoded a second time.
			ResponseEntity<PreSignedLinkResultDTO> response = scloudRestTemplate.exchange(URI.create(getPresignedUrl(fileName)), HttpMethod.GET, new HttpEntity(requestHeaders), PreSignedLinkResultDTO.class);
			// A reply without a body leaves the result null, and the method returns that null.
			if (response != null && response.getBody() != null) {
				logger.info(response.toString());
				preSignedLinkResultDTO = response.getBody();
			}
		} catch (HttpClientErrorException e) {
			// A 4xx reply becomes a bad-request exception carrying the status and body text, with
			// the error code still INTERNAL_SERVER_ERROR.
			throw new TeldaToBadRequestException(e.getStatusCode() + "," + e.getResponseBodyAsString(), TeldaToErrorCode.INTERNAL_SERVER_ERROR);
		} catch (HttpServerErrorException e) {
			throw new TeldaToException("Samsung Cloud Server Error : " + e.getStatusCode() + "," + e.getResponseBodyAsString(), TeldaToErrorCode.INTERNAL_SERVER_ERROR);
		} catch (Exception e) {
			// Wraps every other failure, such as I/O or JSON mapping errors. It must stay after
			// the two HTTP catches, which Java would otherwise reject as unreachable.
			throw new TeldaToException(e);
		}

		return preSignedLinkResultDTO;
	}

	/**
	 * Example: "a/b c.txt" is encoded as "a%2Fb%20c.txt" before it replaces the placeholder.
	 */
	private String getPresignedUrl(final String fileName) {
		// The name is encoded as one path segment, so "#", "?" or "{" stay part of it.
		return "https://" + domain + presignedUrl.replace("{fileName}", UriUtils.encodePathSegment(fileName, "UTF-8"));
	}

	@Override
	public LinkResultDTO createUploadUrl(final String guid, final String fileName, final String gateKeeperTicketId, final File attachFile, final SCloudLinkRegion linkRegion) {
		LinkResultDTO linkResultDTO = null;

		try {
			HttpHeaders requestHeaders = new HttpHeaders();
			requestHeaders.add("x-sc-unit-id", guid);
			requestHeaders.add("x-sc-partner-id", appId);
			requestHeaders.add("x-sc-content-type", ContentType.APPLICATION_OCTET_STREAM.getMimeType());
			// File.length() gives 0 for a missing file, so that case sends "0" rather than
			// failing. A null file throws a NullPointerException, which the last catch wraps.
			requestHeaders.add("x-sc-content-length", String.valueOf(attachFile.length()));
			requestHeaders.add("x-sc-trid", gateKeeperTicketId);

			ResponseEntity<LinkResultDTO> response = scloudRestTemplate.exchange(getUploadUrl(linkRegion), HttpMethod.POST, new HttpEntity(requestHeaders), LinkResultDTO.class);
			if (response != null && response.getBody() != null) {
				logger.info(response.toString());
				linkResultDTO = response.getBody();
			}
		} catch (HttpClientErrorException e) {
			throw new TeldaToBadRequestException(e.getStatusCode() + "," + e.getResponseBodyAsString(), TeldaToErrorCode.INTERNAL_SERVER_ERROR);
		} catch (HttpServerErrorException e) {
			throw new TeldaToException("Samsung Cloud Server Error : " + e.getStatusCode() + "," + e.getResponseBodyAsString(), TeldaToErrorCode.INTERNAL_SERVER_ERROR);
		} catch (Exception e) {
			throw new TeldaToException(e);
		}

		return linkResultDTO;
	}

	@Override
	public LinkResultDTO getDownloadUrl(final String guid, final String fileName, final String gateKeeperTicketId, final String objectId, final SCloudLinkRegion linkRegion) {
		LinkResultDTO linkResultDTO = null;

		try {
			HttpHeaders requestHeaders = new HttpHeaders();
			requestHeaders.add("x-sc-unit-id", guid);
			requestHeaders.add("x-sc-partner-id", appId);
			// The name goes into this header unencoded, unlike the presigned path.
			requestHeaders.add("x-sc-response-filename", fileName);
			requestHeaders.add("x-sc-response-content-type", ContentType.APPLICATION_OCTET_STREAM.getMimeType());
			requestHeaders.add("x-sc-trid", gateKeeperTicketId);

			// Here the URL is passed as a String, so RestTemplate treats it as a URI template and
			// does the encoding itself.
			ResponseEntity<LinkResultDTO> response = scloudRestTemplate.exchange(getDownloadUrl(objectId, linkRegion), HttpMethod.GET, new HttpEntity(requestHeaders), LinkResultDTO.class);
			if (response != null && response.getBody() != null) {
				logger.info(response.toString());
				linkResultDTO = response.getBody();
			}
		} catch (HttpClientErrorException e) {
			throw new TeldaToBadRequestException(e.getStatusCode() + "," + e.getResponseBodyAsString(), TeldaToErrorCode.INTERNAL_SERVER_ERROR);
		} catch (HttpServerErrorException e) {
			throw new TeldaToException("Samsung Cloud Server Error : " + e.getStatusCode() + "," + e.getResponseBodyAsString(), TeldaToErrorCode.INTERNAL_SERVER_ERROR);
		} catch (Exception e) {
			throw new TeldaToException(e);
		}

		return linkResultDTO;
	}

	private String getUploadUrl(final SCloudLinkRegion linkRegion) {
		return "https://" + getDomainByRegion(linkRegion) + uploadUrl + "?" + "cid=" + cid;
	}

	private String getDownloadUrl(final String objectId, final SCloudLinkRegion linkRegion) {
		// A null objectId makes replace throw a NullPointerException, which the caller's last
		// catch wraps into a TeldaToException.
		return "https://" + getDomainByRegion(linkRegion) + downloadUrl.replace("{objectId}", objectId) + "?" + "cid=" + cid;
	}

	private String getDomainByRegion(final SCloudLinkRegion linkRegion) {
		String domain;

		// Switching on a null region throws a NullPointerException, which the public methods wrap.
		// All five constants are listed, so default runs only for a constant added later without
		// its own case.
		switch (linkRegion) {
			case EU:
				domain = domainEU;
				break;
			case US:
				domain = domainUS;
				break;
			case SG:
				domain = domainSG;
				break;
			case KR:
				domain = domainKR;
				break;
			case CN:
				domain = domainCN;
				break;
			default:
				domain = domainEU;
				break;
		}

		return domain;
	}
}
