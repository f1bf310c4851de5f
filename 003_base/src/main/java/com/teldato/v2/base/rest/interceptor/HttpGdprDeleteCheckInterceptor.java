package com.teldato.v2.base.rest.interceptor;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.base.util.security.SHA1RSASecurity;

import java.security.SignatureException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.HandlerMapping;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**********************************************************************************
 * - 전체 탈퇴 진행을 위해, GDPR 서버에 의해 요청되는 DELETE  API 체크
 **********************************************************************************/

@Component
public class HttpGdprDeleteCheckInterceptor extends HandlerInterceptorAdapter {
	protected static Logger logger = LoggerFactory.getLogger(HttpGdprDeleteCheckInterceptor.class);

	@Value("${members.key.delete.publicKey}")
	private String deletePublicKey;

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
			throws Exception {

		/**
		 * - GDPR 서버 맴버스 API 호출시 필요한 시그니처를 체크 (DELETE 요청만 대상)
		 */

		try {
			// Other methods pass unchecked. An unknown method name makes valueOf throw, which the
			// last catch turns into TeldaToException.
			if (HttpMethod.DELETE == HttpMethod.valueOf(request.getMethod())) {
				@SuppressWarnings("unchecked")
				Map<String, String> pathVariables = (Map<String, String>) request.getAttribute(HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE);

				// If the handler mapping set no URI template variables, pathVariables is null. The
				// resulting exception surfaces as TeldaToException, not a bad request.
				String membersId = pathVariables.get("membersId");
				String guid = request.getParameter("guid");

				// Missing ids fail with INVALID_PARAMETER before any header or signature is looked
				// at.
				if (StringUtils.isEmpty(membersId) || StringUtils.isEmpty(guid) ) {
					throw new TeldaToBadRequestException(TeldaToErrorCode.INVALID_PARAMETER);
				}

				String caller = request.getHeader("x-mbrs-gdpr-caller");
				String timestamp = request.getHeader("x-mbrs-gdpr-timestamp");
				String signature = request.getHeader("x-mbrs-gdpr-signature");

				if (!verifySignature(caller, timestamp, membersId, guid, signature)) {
					throw new TeldaToBadRequestException("You have no permission to request DELETE API", TeldaToErrorCode.UNAUTHORIZED_CLIENT);
				}
			}

		} catch (SignatureException e) {
			// A malformed signature gives the same error as a non-matching one.
			throw new TeldaToBadRequestException("You have no permission to request DELETE API", TeldaToErrorCode.UNAUTHORIZED_CLIENT);

		} catch (TeldaToBadRequestException e) {
			// Rethrown unchanged so the generic catch below does not wrap it.
			throw e;

		} catch (Exception e) {
			throw new TeldaToException(e);
		}

		return true;
	}

	/**
	 *
	 * 파라미터의 signature 를 public key 로 검증하여 정상 여부를 분석한다.
	 */
	private boolean verifySignature(String caller, String timestamp, String membersId, String guid, String signature)
			throws Exception {
		boolean result = false;

		if (validSignatureParameter(caller, timestamp, signature)) {
			// The signer must join the same four values in this order, for example "c|1000|m|g".
			String baseString = String.join("|", caller, timestamp, membersId, guid);
			result = SHA1RSASecurity.verifySignature(SHA1RSASecurity.normalize(baseString), signature, SHA1RSASecurity.getPublicKey(deletePublicKey));
		}

		return result;
	}

	/**
	 *
	 * 시그니처 검증에 필요한 파라미터가 있는지 체크하고 timestamp가 24시간 이내인지 체크
	 */
	private boolean validSignatureParameter(String caller, String timestamp, String signature) {
		// Empty caller or signature fails at once, without verifying.
		return !StringUtils.isEmpty(caller) && !StringUtils.isEmpty(signature) && validTimestamp(timestamp);

	}

	private boolean validTimestamp(String timestamp) {
		boolean result = false;
		// Digits only, so a sign or decimal point is rejected. More than 19 digits overflows
		// Long.valueOf, and the exception surfaces as TeldaToException.
		if (!StringUtils.isEmpty(timestamp) && timestamp.matches("^[0-9]*$")) {
			long timestampLong = Long.valueOf(timestamp);
			long currentTime = System.currentTimeMillis();
			// 1000 × 60 × 60 × 24 = 86,400,000 ms. The timestamp is read as epoch milliseconds.
			// abs() accepts times up to 24 hours ahead as well as behind, and exactly 24 hours is
			// rejected.
			long interval = 1000L * 60 * 60 * 24;
			if (Math.abs(currentTime - timestampLong) < interval) {
				result = true;
			}
		}
		return result;
	}

}
