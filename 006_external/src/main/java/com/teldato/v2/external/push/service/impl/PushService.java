/*
 * Sends push messages by POSTing a JSON request to a configured SMP endpoint through the
 * pushRestTemplate bean. Both public methods build the body with getRequestBody and the credential
 * headers with getHeaders, then read the FCM result counts from the response for logging. Neither
 * method throws: failures are caught and logged, and become false for the single send and null for
 * the list send.
 */
package com.teldato.v2.external.push.service.impl;

import com.teldato.v2.base.rest.service.TeldaToBaseService;
import com.teldato.v2.external.push.dto.SmpRequestDTO;
import com.teldato.v2.external.push.dto.SmpResponseDTO;
import com.teldato.v2.external.push.service.IPushService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class PushService extends TeldaToBaseService implements IPushService {
	
	/**
	 * Injected from properties; the aid, app ID, secret and FCM key values are sent as request
	 * headers on every call.
	 */
	@Value(value = "${external.push.smp.url}")
    private String smpUrl;

	@Value(value = "${external.push.smp.aid}")
    private String smpAid;
	
	@Value(value = "${external.push.smp.appid}")
    private String smpAppId;
	
	@Value(value = "${external.push.smp.appsecret}")
    private String smpAppSecret;
	
	@Value(value = "${external.push.smp.fcmkey}")
    private String smpFcmKey;
	
	@Autowired
	@Qualifier("pushRestTemplate")
	private RestTemplate pushRestTemplate;

	
	@Override
	public boolean doSendSMP(String guid, String fcmToken, String msg) {
		boolean isSuccess = false;
		
		try {
			HttpEntity<?> httpEntity = new HttpEntity<SmpRequestDTO>(getRequestBody(msg, fcmToken, null), getHeaders());
			ResponseEntity<SmpResponseDTO> response = pushRestTemplate.exchange(smpUrl, HttpMethod.POST, httpEntity, SmpResponseDTO.class);
			
			// Only status 200 is read. Error statuses make exchange throw under RestTemplate's
			// default error handler, and the exception ends in the catch below.
			if(response.getStatusCode() == HttpStatus.OK) {
				SmpResponseDTO smpResponse = response.getBody();
				logger.info("---------------SMP PUSH RESULT--------------");
				logger.info("requestID : " + smpResponse.getRequestId());
				// guid is used only here, for logging.
				logger.info("push receiver guid : " + guid);
				logger.info("push fcm id : " + fcmToken);
				
				if (smpResponse.getFcm() != null && smpResponse.getFcm().getFcmResults() != null) {
					logger.info("fcm result msg : " + smpResponse.getFcm().getResultMsg());
					
					int success = smpResponse.getFcm().getFcmResults().getSuccess();
					int failure = smpResponse.getFcm().getFcmResults().getFailure();
					logger.info("fcm result success : " + success + ", failure : " + failure);
					// Success means FCM counted at least one delivery. For example, success 1 and
					// failure 0 gives true, while success 0 and failure 1 gives false. A response
					// without fcm or fcmResults also gives false.
					if (success > 0) {
						isSuccess = true;
					}
				}
			}

		} catch (Exception e) {
			// Any exception while building, sending or reading the response is logged, and the
			// method returns false.
			logger.error("doSendSMP() Exception : ", e);
		}
		
		return isSuccess;
	}
	
	@Override
	public SmpResponseDTO doSendSMPList(List<String> deviceTokenList, String msg) {
		// Stays null unless the status is 200, so callers must check for null before reading the
		// result.
		SmpResponseDTO smpResponse = null;
		
		try {
			HttpEntity<?> httpEntity = new HttpEntity<SmpRequestDTO>(getRequestBody(msg, null, deviceTokenList), getHeaders());
			ResponseEntity<SmpResponseDTO> response = pushRestTemplate.exchange(smpUrl, HttpMethod.POST, httpEntity, SmpResponseDTO.class);
			
			if(response.getStatusCode() == HttpStatus.OK) {
				smpResponse = response.getBody();
				logger.info("---------------SMP PUSH RESULT--------------");
				logger.info("requestID : " + smpResponse.getRequestId());
				// Unlike the single send, the success and failure counts are only logged here;
				// callers read them from the returned DTO.
				logger.info("fcm ids : " + deviceTokenList.toString());

				if (smpResponse.getFcm() != null && smpResponse.getFcm().getFcmResults() != null) {
					logger.info("fcm result msg : " + smpResponse.getFcm().getResultMsg());
					
					int success = smpResponse.getFcm().getFcmResults().getSuccess();
					int failure = smpResponse.getFcm().getFcmResults().getFailure();
					logger.info("fcm result success : " + success + ", failure : " + failure);
				}
			}

		} catch (Exception e) {
			logger.error("doSendSMPList() Exception : ", e);
		}
		
		return smpResponse;
	}
	
	
	private HttpHeaders getHeaders() {
		
        HttpHeaders headers = new HttpHeaders();
        // The JSON content type makes the Jackson converter serialize the SmpRequestDTO body.
        headers.add("Content-Type", "application/json; charset=UTF-8");
        headers.add("aid", smpAid);
        headers.add("appID", smpAppId);
        headers.add("appSecret", smpAppSecret);
        headers.add("fcmKey", smpFcmKey);
        
        return headers;
	}
	
	/**
	 * The callers pass exactly one of deviceToken and deviceTokenList. doSendSMP passes its token
	 * and a null list, and doSendSMPList passes a null token and its list.
	 */
	private SmpRequestDTO getRequestBody(String msg, String deviceToken, List<String> deviceTokenList) {
		
		SmpRequestDTO.FcmDTO.DataDTO dataDTO = new SmpRequestDTO.FcmDTO.DataDTO();
		dataDTO.setMessage(msg);					//Body 부분에 Message를 넣어줍니다.
		
		SmpRequestDTO.FcmDTO fcmDTO = new SmpRequestDTO.FcmDTO();
		fcmDTO.setData(dataDTO);					//FCM을 통한 디바이스로 내려갈 내용을 담습니다.
		fcmDTO.setTo(deviceToken);					//단건 발송인 경우 token 값 설정
		fcmDTO.setRegistrationIds(deviceTokenList);	//다건 발송인 경우 deviceToken 목록 설정
		
		SmpRequestDTO smpRequestDTO = new SmpRequestDTO();
		smpRequestDTO.setFcm(fcmDTO);
		
		return smpRequestDTO;
	}

}
