/*
 * Holds an XML error element that XStream maps through its alias, with code and message read from
 * child elements of the same names.
 */
package com.teldato.v2.external.samsung.account.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 에러 응답 VO (XML error 요소)
 *
 */
@XStreamAlias("error")
public class ErrorVO implements Serializable {
	private static final long serialVersionUID = 4185240153218841036L;

	private String code;

	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
