/*
 * Registers or removes a device group on FOTA over HTTP PUT. Each call picks a region request
 * service by branch id, appends the configured path to that region's domain, renders the device as
 * XML through GroupDeviceVO, gets headers for that url and body, and sends them with
 * externalRestTemplate. A response body of true means success, and a 4xx answer carrying one
 * specific error code is also taken as success. Other 4xx and 5xx answers are returned with the
 * parsed error. Other exceptions from the RestTemplate, and TeldaToException from header signing,
 * reach the caller.
 */
package com.teldato.v2.external.fota.service.impl;

import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.external.fota.dto.ErrorDTO;
import com.teldato.v2.external.fota.dto.GroupDeviceVO;
import com.teldato.v2.external.fota.dto.ResultDTO;
import com.teldato.v2.external.fota.enumeration.FotaImeiType;
import com.teldato.v2.external.fota.service.IFotaRequestService;
import com.teldato.v2.external.fota.service.IFotaService;
import com.teldato.v2.external.fota.service.factory.FotaRequestServiceFactory;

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

/**
 * FOTA Service concrete
 */

@Service
public class FotaService extends TeldaToBaseService implements IFotaService {
	/**
	 * These are relative paths, appended to the region domain chosen for each call.
	 */
	@Value("${external.fota.url.registration}")
	private String fotaUrlRegisterBeta;

	@Value("${external.fota.url.removal}")
	private String fotaUrlRemoveBeta;


	@Autowired
	@Qualifier("externalRestTemplate")
	private RestTemplate externalRestTemplate;

	@Autowired
	private FotaRequestServiceFactory fotaRequestServiceFactory;

	@Override
	public ResultDTO register(final String devicePhysicalAddressText,
							final String groupName,
							final String deviceModelName,
							final String customerCode,
							final FotaImeiType fotaImeiType,
							final Long branchId) {
		final IFotaRequestService fotaRequestService = fotaRequestServiceFactory.getFotaRequestService(branchId);
		// The same relative path is used for every region; only the domain differs.
		final String url = fotaRequestService.getUrl(fotaUrlRegisterBeta);
		final String body = getBody(devicePhysicalAddressText, groupName, deviceModelName, customerCode, fotaImeiType);
		// Headers are built after the body because the China service signs that exact body.
		final HttpHeaders headers = fotaRequestService.getHeaders(url, body);

		ResultDTO resultDTO = new ResultDTO();

		try {
			// On an HTTP error, resultDTO is still the fresh instance created above, and only its
			// error is filled from the response body.
			resultDTO = sendHttpRequest(url, headers, body);
		} catch(HttpClientErrorException hcee) {
			String strResponseBody = hcee.getResponseBodyAsString();

			resultDTO.setFotaErrorAsStr(strResponseBody);
			// Function should return true if "already registered"
			if (resultDTO.getError().checkCode(ErrorDTO.FOTA_ERROR_CODE.INFO_ALREADY_REGISTERED)) {
				// FUD_3001 means the device is already registered, which register treats as the
				// outcome it wants.
				resultDTO.setStatus(true);

				return resultDTO;
			}
		} catch(HttpServerErrorException hsee) {
			String strResponseBody = hsee.getResponseBodyAsString();

			resultDTO.setFotaErrorAsStr(strResponseBody);
		}

		// Other 4xx errors and all 5xx errors return with the parsed error and with no status set
		// here.
		return resultDTO;
	}

	@Override
	public ResultDTO remove(final String devicePhysicalAddressText,
							final String groupName,
							final String deviceModelName,
							final String customerCode,
							final FotaImeiType fotaImeiType,
							final Long branchId) {
		final IFotaRequestService fotaRequestService = fotaRequestServiceFactory.getFotaRequestService(branchId);
		final String url = fotaRequestService.getUrl(fotaUrlRemoveBeta);
		final String body = getBody(devicePhysicalAddressText, groupName, deviceModelName, customerCode, fotaImeiType);
		final HttpHeaders headers = fotaRequestService.getHeaders(url, body);

		ResultDTO resultDTO = new ResultDTO();

		try {
			resultDTO = sendHttpRequest(url, headers, body);
		} catch(HttpClientErrorException hcee) {
			String strResponseBody = hcee.getResponseBodyAsString();

			resultDTO.setFotaErrorAsStr(strResponseBody);
			// Function should return true if "not a group" error occurred
			if (resultDTO.getError().checkCode(ErrorDTO.FOTA_ERROR_CODE.DEVICE_IS_NOT_GROUP)) {
				// FUD_3056, meaning the device is not a group, is taken as success for remove.
				resultDTO.setStatus(true);

				return resultDTO;
			}

		} catch(HttpServerErrorException hsee) {
			String strResponseBody = hsee.getResponseBodyAsString();

			resultDTO.setFotaErrorAsStr(strResponseBody);
		}

		return resultDTO;
	}

	private String getBody(final String devicePhysicalAddressText,
							final String groupName,
							final String deviceModelName,
							final String customerCode,
							final FotaImeiType fotaImeiType) {
		// register and remove share this method, so both send the same XML, for example
		// <GroupDeviceVO><devicePhysicalAddressText>IMEI:...</devicePhysicalAddressText>...</GroupDeviceVO>.
		final GroupDeviceVO groupDeviceVo = new GroupDeviceVO(devicePhysicalAddressText, groupName, deviceModelName, customerCode, fotaImeiType);
		return groupDeviceVo.toXmlString();
	}

	/**
	 * The result has status true only for a body exactly equal to "true"; any other body gives a
	 * result with status false.
	 */
	private ResultDTO sendHttpRequest(String url, HttpHeaders headers, String body) {
		ResultDTO resultDTO = new ResultDTO();

		HttpEntity<String> requestEntity = new HttpEntity<String>(body, headers);

		final ResponseEntity<String> exchange = externalRestTemplate.exchange(url, HttpMethod.PUT, requestEntity, String.class);
		// A null exchange is tolerated and leaves the fresh result unchanged.
		if (exchange != null) {
			final String response = exchange.getBody();

			if (response != null && response.equals("true")) {
				resultDTO.setStatus(true);
			}
		}

		return resultDTO;
	}
}
