package com.teldato.v2.external.push.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * SMP request body: the FCM message under "fcm".
 */
public class SmpRequestDTO {

	private FcmDTO fcm;

	public FcmDTO getFcm() {
		return fcm;
	}

	public void setFcm(FcmDTO fcm) {
		this.fcm = fcm;
	}

	/**
	 * FCM message: "to" for one device or "registration_ids" for several, and the data sent down.
	 */
	public static class FcmDTO {

		private String to;

		@JsonProperty("registration_ids")
		private List<String> registrationIds;

		private DataDTO data;

		public String getTo() {
			return to;
		}

		public void setTo(String to) {
			this.to = to;
		}

		public List<String> getRegistrationIds() {
			return registrationIds;
		}

		public void setRegistrationIds(List<String> registrationIds) {
			this.registrationIds = registrationIds;
		}

		public DataDTO getData() {
			return data;
		}

		public void setData(DataDTO data) {
			this.data = data;
		}

		public static class DataDTO {

			private String message;

			public String getMessage() {
				return message;
			}

			public void setMessage(String message) {
				this.message = message;
			}
		}
	}
}
