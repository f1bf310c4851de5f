/*
 * Holds the SMP push answer as Jackson reads it: a request id and a nested FCM block carrying a
 * result message and, one level further down, success and failure counts. Each of the three
 * classes ignores unknown JSON properties, so extra fields in the answer do not fail the read.
 */
package com.teldato.v2.external.push.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * SMP answer: the request id and the FCM result counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SmpResponseDTO {

	private String requestId;

	private FcmDTO fcm;

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public FcmDTO getFcm() {
		return fcm;
	}

	public void setFcm(FcmDTO fcm) {
		this.fcm = fcm;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class FcmDTO {

		private String resultMsg;

		private FcmResultsDTO fcmResults;

		public String getResultMsg() {
			return resultMsg;
		}

		public void setResultMsg(String resultMsg) {
			this.resultMsg = resultMsg;
		}

		public FcmResultsDTO getFcmResults() {
			return fcmResults;
		}

		public void setFcmResults(FcmResultsDTO fcmResults) {
			this.fcmResults = fcmResults;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class FcmResultsDTO {

		/**
		 * A primitive int, so a count absent from the JSON reads as 0, the same as a real zero.
		 */
		private int success;

		private int failure;

		public int getSuccess() {
			return success;
		}

		public void setSuccess(int success) {
			this.success = success;
		}

		public int getFailure() {
			return failure;
		}

		public void setFailure(int failure) {
			this.failure = failure;
		}
	}
}
