package com.teldato.v2.external.fota.dto;

public class ErrorDTO {
	/**
	 * Known FOTA error codes with their texts. Each code string is unique, so a lookup by code
	 * matches at most one constant.
	 */
	public enum FOTA_ERROR_CODE
	{
		/**
		 * parameter is missing or has no value.
		 */
		PARAMS_NO_VALUE("FUD_1001", "parameter is missing or has no value."),

		/**
		 * Length of required parameter is not appropriate.
		 */
		PARAMS_INVALID_LENGTH("FUD_1002", "Length of required parameter is not appropriate."),

		/**
		 * Invalid code.
		 */
		INVALID_CODE("FUD_1101", "Invalid code."),

		/**
		 * Invalid Physical Address.
		 */
		INVALID_IMEI("FUD_1111", "Invalid Physical Address."),

		/**
		 * Requested device does not exist.
		 */
		DEVICE_NOT_EXIST("FUD_3000", "Requested device does not exist."),

		/**
		 * Information which has already been registered.
		 */
		INFO_ALREADY_REGISTERED("FUD_3001", "Information which has already been registered."),

		/**
		 * Model or Customer Code is not registered.
		 */
		MODEL_OR_CSC_NOT_REGISTERED("FUD_3007", "Model or Customer Code is not registered."),

		/**
		 * Requested device exists in other group.
		 */
		DEVICE_IN_OTHER_GROUP("FUD_3052","Requested device exists in other group."),

		/**
		 * Requested device is not a normal device.
		 */
		DEVICE_NOT_NORMAL("FUD_3053","Requested device is not a normal device."),

		/**
		 * Requested group name is not a proper name.
		 */
		INVALID_GROUP_NAME_("FUD_3054","Requested group name is not a proper name."),

		/**
		 * Model name or customer code of the requested device does not match the database.
		 */
		INVALID_DEVICE_INFO("FUD_3055","Information for model name or customer code of requested device is not matched between database and requested parameter."),

		/**
		 * Requested device is not a group device
		 */
		DEVICE_IS_NOT_GROUP("FUD_3056", "Requested device is not a group device"),

		/**
		 * The request can not be processed by this server. Please check the customer code.
		 */
		INVALID_REQUEST_SERVER("FUD_3068","The request can not be processed by this server. Please check the customer code."),

		/**
		 * Unknown error.
		 */
		UNKNOWN_ERROR("FUD_9003","Unknown error."),
		/**
		 * The lone semicolon ends the constant list, so new constants go above it, each with a
		 * trailing comma.
		 */
		;

		private final String code;
		private final String message;

		FOTA_ERROR_CODE(String code, String message) {
			this.code = code;
			this.message = message;
		}

		public String getCode() {
			return this.code;
		}

		public String getMessage() {
			return this.message;
		}

		/**
		 * Linear scan by code string. An unknown or null code yields an empty string, never null.
		 */
		public static String codeToMessage (String tcode) {
			String message = "";
			for(FOTA_ERROR_CODE code : values()) {
				if(code.code.equals(tcode)) {
					return code.getMessage();
				}
			}
			return message;
		}
	}

	private String code;
	private String message;
	private String resource;

	public String getCode()
	{
		return code;
	}
	public void setCode(String code)
	{
		this.code = code;
	}

	public String getMessage()
	{
		return message;
	}
	public void setMessage(String message)
	{
		this.message = message;
	}

	public String getResource()
	{
		return resource;
	}
	public void setResource(String resource)
	{
		this.resource = resource;
	}

	/**
	 * Matches on the code string only; message and resource play no part. This error's code must
	 * be set before calling.
	 */
	public boolean checkCode(FOTA_ERROR_CODE code)
	{
		if(this.code.equals(code.getCode())) {
			return true;
		}
		return false;
	}
}
