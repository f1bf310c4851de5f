package com.teldato.v2.external.fota.dto;

import com.teldato.v2.external.util.XmlParser;

/**
 * Result of a FOTA call: status true on success, and the parsed error when FOTA answered with an
 * error body.
 */
public class ResultDTO {
	private boolean status;
	private ErrorDTO error;

	public boolean isStatus()
	{
		return status;
	}
	public void setStatus(boolean status)
	{
		this.status = status;
	}

	public ErrorDTO getError()
	{
		return error;
	}

	/**
	 * Reads code, message and resource from the FOTA error body (XML). A body without a code, or
	 * one that is not XML, gives an empty code, which matches no FOTA_ERROR_CODE.
	 */
	public void setFotaErrorAsStr(String fotaErrorAsStr)
	{
		ErrorDTO errorDTO = new ErrorDTO();
		try {
			errorDTO.setCode(XmlParser.parse(fotaErrorAsStr, "code"));
			errorDTO.setMessage(XmlParser.parse(fotaErrorAsStr, "message"));
			errorDTO.setResource(XmlParser.parse(fotaErrorAsStr, "resource"));
		} catch (Exception e) { }

		if (errorDTO.getCode() == null) {
			errorDTO.setCode("");
		}
		this.error = errorDTO;
	}
}
