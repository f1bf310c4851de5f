/*
 * Carries one user's profile values read from a profile answer in XML, each kept as the raw
 * element text in a String. It is Serializable with a fixed version id, and its accessors do no
 * checking.
 */
package com.teldato.v2.external.samsung.account.dto;

import java.io.Serializable;

/**
 * 삼성계정 사용자 정보 - 프로필 응답 XML 에서 읽은 값
 *
 */
public class SamsungAccountUserDTO implements Serializable {
	/**
	 * Changing this value makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 6902731358412247045L;

	/**
	 * loginID 요소
	 */
	private String loginId;

	/**
	 * givenName 요소
	 */
	private String firstName;

	/**
	 * familyName 요소
	 */
	private String lastName;

	private String userName;

	/**
	 * userID 요소
	 */
	private String guid;

	/**
	 * The birth date stays a String exactly as read; nothing here parses or checks its format.
	 */
	private String birthDate;

	/**
	 * genderTypeCode 요소
	 */
	private String gender;

	/**
	 * Getters and setters store and return values as given, so a missing element shows up as null.
	 */
	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
}
