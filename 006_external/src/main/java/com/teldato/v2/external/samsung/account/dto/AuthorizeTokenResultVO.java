package com.teldato.v2.external.samsung.account.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 
 * 인증코드발급 응답 VO
 *
 */
@XStreamAlias("AuthorizeTokenResultVO")
public class AuthorizeTokenResultVO implements Serializable {
	/**
	 * Changing this value makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = -7980125379801524378L;
	
	/**
	 * 클라이언트에서 사용할 인증코드 - 인증코드 발급이 성공할 경우
	 */
	private String authorizeCode;
	
	/**
	 * 인증코드 설명 - 인증코드 발급이 성공할 경우
	 */
	private String authorizeDesc;
	
	/**
	 * 클라이언트에 제공되는 유저 아이디 - 인증코드 발급이 성공할 경우
	 */
	private String authenticateUserID;
	
	/**
	 * 클라이언트에서 사용할 발급 대상 App의 아이디 - 인증코드 발급이 성공할 경우
	 */
	private String authenticateAppID;
	
	/**
	 * 인증코드 만료시간, TIMESTAMP형태가 아닌 현재시간에서의 차이 - 인증코드 발급이 성공할 경우
	 */
	private String remainExpireTimeSec;
	
	/**
	 * 인증 권한의 범위 - 인증코드 발급이 성공할 경우
	 */
	private String scope;
	
	/**
	 * 에러 - 인증코드 발급이 실패할 경우
	 */
	private ErrorVO error;
	
	/**
	 * XStream matches XML child elements to these field names, so renaming a field stops that
	 * element from being read.
	 */
	public String getAuthorizeCode() {
		return authorizeCode;
	}

	public void setAuthorizeCode(String authorizeCode) {
		this.authorizeCode = authorizeCode;
	}

	public String getAuthorizeDesc() {
		return authorizeDesc;
	}

	public void setAuthorizeDesc(String authorizeDesc) {
		this.authorizeDesc = authorizeDesc;
	}

	public String getAuthenticateUserID() {
		return authenticateUserID;
	}

	public void setAuthenticateUserID(String authenticateUserID) {
		this.authenticateUserID = authenticateUserID;
	}

	public String getAuthenticateAppID() {
		return authenticateAppID;
	}

	public void setAuthenticateAppID(String authenticateAppID) {
		this.authenticateAppID = authenticateAppID;
	}

	/**
	 * This is a String, so callers must parse it before doing arithmetic. It is seconds from now,
	 * not an absolute time.
	 */
	public String getRemainExpireTimeSec() {
		return remainExpireTimeSec;
	}

	public void setRemainExpireTimeSec(String remainExpireTimeSec) {
		this.remainExpireTimeSec = remainExpireTimeSec;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	/**
	 * Check this first. The other fields are filled only when issuing succeeded.
	 */
	public ErrorVO getError() {
		return error;
	}

	public void setError(ErrorVO error) {
		this.error = error;
	}
}
