/*
 * Starts GDPR processing runs and exchanges tickets and results with a gatekeeper service over
 * REST. executeGdprProcess picks a state machine identifier from the request type and builds an
 * execution name from the execution id and retry count. It posts that, with a signed JSON input
 * string, to the execution endpoint under an API key header. The three gatekeeper methods share
 * Basic authentication built from the service code and secret: one fetches pending user requests,
 * one uploads a processing result with optional download links, and one creates a withdraw ticket
 * for a guid. Failures are rethrown as TeldaToException, except that 4xx errors from the upload
 * and withdraw calls are read back into the response DTO.
 */
package com.teldato.v2.external.gdpr.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.base.util.security.SHA1RSASecurity;
import com.teldato.v2.base.web.gdpr.dto.GkDownloadDTO;
import com.teldato.v2.base.web.gdpr.dto.GkResultDTO;
import com.teldato.v2.base.web.gdpr.dto.GkUserDataDTO;
import com.teldato.v2.base.web.gdpr.dto.GkWithdrawRequestDTO;
import com.teldato.v2.base.web.gdpr.enumeration.GdprType;
import com.teldato.v2.external.gdpr.dto.ExecutionRequestBodyDTO;
import com.teldato.v2.external.gdpr.dto.ExecutionResponseBodyDTO;
import com.teldato.v2.external.gdpr.service.IGdprService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

@Service
public class GdprService extends TeldaToBaseService implements IGdprService {

	/**
	 * Used for the execution call and for fetching gatekeeper requests, while the upload and
	 * withdraw calls go through gdprRestTemplate.
	 */
	@Autowired
	@Qualifier("externalRestTemplate")
	private RestTemplate externalRestTemplate;

	@Autowired
	@Qualifier("gdprRestTemplate")
	private RestTemplate gdprRestTemplate;

	@Value("${external.gdpr.execution.url}")
	private String executionUrl;

	@Value("${external.gdpr.execution.delete.stateMachineArn}")
	private String deleteStateMachineArn;

	@Value("${external.gdpr.execution.restrict.stateMachineArn}")
	private String restrictStateMachineArn;

	@Value("${external.gdpr.execution.download.stateMachineArn}")
	private String downloadStateMachineArn;

	@Value("${external.gdpr.execution.apikey}")
	private String apiKey;

	/**
	 * Parsed by SHA1RSASecurity.getPrivateKey to sign the execution input for every gdpr type, not
	 * only delete.
	 */
	@Value("${external.gdpr.execution.privatekey}")
	private String deletePrivateKey;

	@Value("${external.gdpr.gatekeeper.domain}")
	private String gkDomain;

	@Value("${external.gdpr.gatekeeper.serviceCode}")
	private String gkServiceCode;

	@Value("${external.gdpr.gatekeeper.serviceSecret}")
	private String gkServiceSecret;

	@Value("${external.gdpr.gatekeeper.path.getTicket}")
	private String getTicketPath;

	@Value("${external.gdpr.gatekeeper.path.uploadResult}")
	private String uploadResultPath;

	@Value("${external.gdpr.gatekeeper.path.withdrawRequest}")
	private String withdrawRequestPath;

	/**
	 * execute gdpr process using stepfunction
	 */
	@Override
	public boolean executeGdprProcess(String membersId, String guid, String caller, String startTask, Long executionId,
			Long expiryDate, int gdprTypeValue, String region, int retryCount, String channelTypeCode, int gdprDownTypeValue,
			String countryCode) throws Exception {

		// Stays false when the response has no body, a status other than 200, an empty execution
		// arn or no start date.
		boolean result = false;
		try {
			HttpHeaders headers = new HttpHeaders();
			headers.set(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON_VALUE);
			headers.set("x-api-key", apiKey);

			ExecutionRequestBodyDTO requestBodyDTO = new ExecutionRequestBodyDTO();
			requestBodyDTO.setStateMachineArn(getStateMachineArn(gdprTypeValue));
			requestBodyDTO.setName(getExecutionName(executionId, retryCount));
			// The input object is serialized to a JSON string and sent as a string field of the
			// request body, not as a nested object.
			requestBodyDTO.setInput(getInputJson(membersId, guid, caller, startTask, executionId, expiryDate, gdprTypeValue,
					region, retryCount, channelTypeCode, gdprDownTypeValue, countryCode).toString());
			HttpEntity<?> entity = new HttpEntity<>(requestBodyDTO, headers);

			ResponseEntity<ExecutionResponseBodyDTO> responseEntity = externalRestTemplate.postForEntity(executionUrl,
					entity, ExecutionResponseBodyDTO.class);

			if (responseEntity.getBody() != null) {
				ExecutionResponseBodyDTO responseDTO = responseEntity.getBody();
				if (responseEntity.getStatusCode() == HttpStatus.OK && !StringUtils.isEmpty(responseDTO.getExecutionArn())
						&& responseDTO.getStartDate() != null) {

					result = true;
				}
			}
		} catch (HttpClientErrorException e) {
			// All three branches wrap the cause the same way, so callers get a TeldaToException
			// whether the endpoint rejected the call, failed, or the input could not be built, for
			// example from a null expiryDate.
			throw new TeldaToException(e);
		} catch (HttpServerErrorException e) {
			throw new TeldaToException(e);
		} catch (Exception e) {
			throw new TeldaToException(e);
		}

		return result;
	}

	@Override
	public List<GkUserDataDTO> getGatekeeperRequest() {

		List<GkUserDataDTO> gkUserDataDTOList = new ArrayList<GkUserDataDTO>();
		try {
			// The {serviceCode} placeholder is filled by RestTemplate URI expansion from the
			// trailing gkServiceCode argument of exchange, which encodes it.
			String url = gkDomain + getTicketPath + "?service_code={serviceCode}";
			// Credentials are "code:secret" in Base64; getBytes uses the platform default charset,
			// so non-ASCII secrets depend on the JVM setting.
			String basicAuth = Base64.getEncoder()
					.encodeToString((gkServiceCode + ":" + gkServiceSecret).getBytes());

			HttpHeaders headers = new HttpHeaders();
			headers.set(HttpHeaders.AUTHORIZATION, "Basic " + basicAuth);
			HttpEntity<?> entity = new HttpEntity<>(headers);

			ResponseEntity<GkUserDataDTO[]> responseEntity = externalRestTemplate.exchange(url, HttpMethod.GET, entity,
					GkUserDataDTO[].class, gkServiceCode);

			if (responseEntity.getBody() != null) {
				// Copied into an ArrayList because the fixed-size list from Arrays.asList would
				// throw UnsupportedOperationException as soon as removeIf had to drop an element.
				gkUserDataDTOList = new ArrayList<>(Arrays.asList(responseEntity.getBody()));
				
				// delete users whose gk_id is null
				gkUserDataDTOList.removeIf(gkUserDataDTO -> gkUserDataDTO.getGkId() == null);
			}

		} catch (Exception e) {
			throw new TeldaToException(e);
		}

		// Empty when the response body was null or every entry lacked a gk_id.
		return gkUserDataDTOList;
	}

	@Override
	public GkResultDTO uploadGatekeeperResult(GkResultDTO gkResultDTO) throws Exception {

		// Returned empty when the gatekeeper answers with no body.
		GkResultDTO responseDTO = new GkResultDTO();
		try {
			String url = gkDomain + uploadResultPath;
			String basicAuth = Base64.getEncoder()
					.encodeToString((gkServiceCode + ":" + gkServiceSecret).getBytes());

			HttpHeaders headers = new HttpHeaders();
			headers.set(HttpHeaders.AUTHORIZATION, "Basic " + basicAuth);
			HttpEntity<?> entity = new HttpEntity<>(getUploadResultBody(gkResultDTO).toString(), headers);

			ResponseEntity<GkResultDTO> responseEntity = gdprRestTemplate.exchange(url, HttpMethod.POST, entity,
					GkResultDTO.class);
			if (responseEntity.getBody() != null) {
				responseDTO = responseEntity.getBody();
				logger.info("Gatekeeper result uploaded : " + responseDTO.toString());
			}

		} catch (HttpClientErrorException httpError) {
			logger.warn("uploadGatekeeperResult() HttpClientErrorException : " + httpError.getResponseBodyAsString());
			// A 4xx is not thrown: its body is parsed as GkResultDTO and returned, so callers must
			// check the result fields. A body that fails to parse throws from inside this catch,
			// so it escapes unwrapped rather than reaching the generic catch below.
			responseDTO = new ObjectMapper().readValue(httpError.getResponseBodyAsString(), GkResultDTO.class);
		} catch (Exception e) {
			throw new TeldaToException(e);
		}

		return responseDTO;
	}
	
	@Override
	public GkWithdrawRequestDTO createGatekeeperWithdrawRequest(String guid) throws Exception {

		GkWithdrawRequestDTO withdrawDTO = new GkWithdrawRequestDTO();
		try {
			String url = gkDomain + withdrawRequestPath;
			String basicAuth = Base64.getEncoder()
					.encodeToString((gkServiceCode + ":" + gkServiceSecret).getBytes());

			HttpHeaders headers = new HttpHeaders();
			headers.set(HttpHeaders.AUTHORIZATION, "Basic " + basicAuth);
			HttpEntity<?> entity = new HttpEntity<>(getWithdrawRequestBody(guid).toString(), headers);

			ResponseEntity<GkWithdrawRequestDTO> responseEntity = gdprRestTemplate.exchange(url, HttpMethod.POST, entity,
					GkWithdrawRequestDTO.class);
			if (responseEntity.getBody() != null) {
				withdrawDTO = responseEntity.getBody();
				logger.info("Gatekeeper withdraw ticket created : " + withdrawDTO.toString());
			}

		} catch (HttpClientErrorException httpError) {
			logger.warn("createGatekeeperWithdrawRequest() HttpClientErrorException : " + httpError.getResponseBodyAsString());
			// Same 4xx handling as the upload: the error body becomes the returned DTO, and a
			// parse failure here escapes unwrapped.
			withdrawDTO = new ObjectMapper().readValue(httpError.getResponseBodyAsString(), GkWithdrawRequestDTO.class);
		} catch (Exception e) {
			throw new TeldaToException(e);
		}

		return withdrawDTO;
	}

	/**
	 * state machine by request gdpr type
	 * 
	 * @param gdprTypeValue
	 * @return
	 */
	private String getStateMachineArn(int gdprTypeValue) {
		// Any other type value keeps this empty string, and the execution request is still sent
		// with it.
		String stateMachineArn = "";

		// DELETE and WITHDRAW share the delete state machine, while RESTRICT and RESTORE share the
		// restrict one.
		if (GdprType.DELETE.getValue() == gdprTypeValue || GdprType.WITHDRAW.getValue() == gdprTypeValue) {
			stateMachineArn = deleteStateMachineArn;
		} else if (GdprType.RESTRICT.getValue() == gdprTypeValue || GdprType.RESTORE.getValue() == gdprTypeValue) {
			stateMachineArn = restrictStateMachineArn;
		} else if (GdprType.DOWNLOAD.getValue() == gdprTypeValue) {
			stateMachineArn = downloadStateMachineArn;
		}

		return stateMachineArn;
	}

	private JSONObject getInputJson(String membersId, String guid, String caller, String startTask, Long executionId,
			Long expiryDate, int gdprType, String region, int retryCount, String channelTypeCode, int gdprDownType, String countryCode)
			throws Exception {

		JSONObject input = new JSONObject();
		// expiryDate is used both as the signed timestamp and as the ISO expiry date. A null
		// expiryDate fails here and reaches the caller wrapped in TeldaToException.
		String timestamp = expiryDate.toString();

		// Only startTask and countryCode are defaulted to an empty string; org.json's put drops
		// the key when given null, so a null membersId, guid, caller, region or channelTypeCode is
		// simply absent from the input.
		input.put("startTask", startTask == null ? "" : startTask);
		input.put("membersId", membersId);
		input.put("guid", guid);
		input.put("caller", caller);
		input.put("timestamp", timestamp);
		// The signature is null when caller, membersId or timestamp is empty, and then the key is
		// left out of the input.
		input.put("signature", getSignature(caller, membersId, timestamp, guid));
		input.put("executionId", executionId);
		input.put("expiryDate", convertISO8601Date(expiryDate));
		input.put("gdprType", gdprType);
		input.put("region", region);
		input.put("retryCount", retryCount);
		input.put("channelTypeCode", channelTypeCode);
		input.put("gdprDownType", gdprDownType);
		input.put("countryCode", countryCode == null ? "" : countryCode);

		return input;
	}

	/**
	 * create signature
	 * 
	 * @param caller
	 * @param userId
	 * @param timestamp
	 * @param guid
	 * @return
	 * @throws Exception
	 */
	private String getSignature(String caller, String userId, String timestamp, String guid) throws Exception {
		String signature = null;

		if (!StringUtils.isEmpty(caller) && !StringUtils.isEmpty(userId) && !StringUtils.isEmpty(timestamp)) {
			// Fields are joined in the order caller, timestamp, userId, guid, which differs from
			// the parameter order, so the verifying side must rebuild this exact string. Caller
			// "app", timestamp "1700000000000", userId "m1" and guid "g1" give
			// "app|1700000000000|m1|g1". The guid is not checked above, and a null guid is joined
			// as the text "null".
			String baseString = String.join("|", caller, timestamp, userId, guid);
			byte[] baArr = SHA1RSASecurity.normalize(baseString);
			// The private key is parsed from configuration on every call.
			signature = SHA1RSASecurity.getSignature(baArr, SHA1RSASecurity.getPrivateKey(deletePrivateKey));
		}

		return signature;
	}

	/**
	 * 
	 * converting date to ISO 8601 format
	 * 
	 * @param timestamp
	 * @return
	 */
	private String convertISO8601Date(Long timestamp) {
		try {
			Date date = new Date(timestamp);
			// A new formatter is made per call because SimpleDateFormat is not thread-safe. The
			// literal Z is only accurate because the zone is forced to UTC next.
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC,
			df.setTimeZone(TimeZone.getTimeZone("UTC"));
			return df.format(date);
		} catch (Exception e) {
			// A null timestamp fails in the Date constructor and is wrapped here.
			throw new TeldaToException(e);
		}
	}

	/**
	 * get execution name
	 * 
	 * @param executionId
	 * @param retryCount  : it has retry count when it calls retry process. (otherwise, retryCount is 0 )
	 * @return
	 */
	private String getExecutionName(Long executionId, int retryCount) {
		// Execution 42 with retry 0 gives "gdpr-execution-42", and with retry 2 gives
		// "gdpr-execution-42_2". The suffix keeps retried executions from reusing the first run's
		// name.
		return "gdpr-execution-" + executionId + (retryCount <= 0 ? "" : "_" + retryCount);
	}

	private JSONObject getUploadResultBody(GkResultDTO gkResultDTO) {
		JSONObject body = new JSONObject();
		// Keys use the gatekeeper's snake_case names, and any null getter value leaves its key out
		// of the body.
		body.put("service_code", gkResultDTO.getServiceCode());
		body.put("gk_id", gkResultDTO.getGkId());
		body.put("result_code", gkResultDTO.getResultCode());
		body.put("event_type", gkResultDTO.getEventType());
		body.put("event_sub_type", gkResultDTO.getEventSubType());
		body.put("reason", gkResultDTO.getReason());
		body.put("password", gkResultDTO.getPassword());

		// provided_link is only added when at least one download entry exists, so the key is
		// absent for a null or empty list.
		if (gkResultDTO.getGkDownloadDTOList() != null && gkResultDTO.getGkDownloadDTOList().size() > 0) {
			List<JSONObject> providedLinkList = new ArrayList<>();
			for (GkDownloadDTO gkDownloadDTO : gkResultDTO.getGkDownloadDTOList()) {
				JSONObject providedLink = new JSONObject();
				providedLink.put("link", gkDownloadDTO.getDownloadUrl());
				providedLink.put("exp_date", gkDownloadDTO.getExpireDate());
				providedLink.put("file_name", gkDownloadDTO.getFileName());
				providedLink.put("file_size", gkDownloadDTO.getFileSize());
				providedLinkList.add(providedLink);
				body.put("provided_link", providedLinkList);
			}
		}
		return body;
	}
	
	private JSONObject getWithdrawRequestBody(String guid) {
		JSONObject body = new JSONObject();
		// The withdraw body carries only the guid and the configured service code.
		body.put("sa_guid", guid);
		body.put("service_code",gkServiceCode);
		return body;
	}
}
