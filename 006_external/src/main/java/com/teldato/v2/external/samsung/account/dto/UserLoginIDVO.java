/*
 * Holds a login ID and its type code as a serializable value that XStream maps under the alias
 * UserLoginIDVO. The type code starts as loginIDTypeEmail unless the two-argument constructor or
 * the setter replaces it.
 */
package com.teldato.v2.external.samsung.account.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 사용자 접근 ID
 *
 */
@XStreamAlias("UserLoginIDVO")
public class UserLoginIDVO implements Serializable
{
	private static final long serialVersionUID = 3297293022376336631L;

	public static final String loginIDTypeEmail = "003";
	public static final String loginIDTypePhoneNumber = "001";
	
	private String loginID;
	
	/**
	 * This default holds only after the no-arg constructor; the two-argument constructor
	 * overwrites it, even with null.
	 */
	private String loginIDTypeCode = UserLoginIDVO.loginIDTypeEmail;

	public UserLoginIDVO() {
		super();
	}
	
	/**
	 * @param loginID
	 * @param loginIDTypeCode
	 */
	public UserLoginIDVO(String loginID, String loginIDTypeCode) {
		super();
		this.loginID = loginID;
		this.loginIDTypeCode = loginIDTypeCode;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public String getLoginIDTypeCode() {
		return loginIDTypeCode;
	}

	public void setLoginIDTypeCode(String loginIDTypeCode) {
		this.loginIDTypeCode = loginIDTypeCode;
	}
}
