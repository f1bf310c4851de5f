/*
 * Holds the JSON answer of the token endpoint; Jackson maps the snake_case keys onto the three
 * fields and drops any other key the answer carries.
 */
package com.teldato.v2.external.samsung.account.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 액세스 토큰 발급 응답 (OAuth 2.0 token response, RFC 6749 5.1)
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccessTokenDTO implements Serializable {
	private static final long serialVersionUID = -2318705461893147520L;

	/**
	 * Stays null when the answer has no access_token key, because nothing here checks for it.
	 */
	@JsonProperty("access_token")
	private String accessToken;

	@JsonProperty("token_type")
	private String tokenType;

	/**
	 * Seconds from now, not an absolute time.
	 */
	@JsonProperty("expires_in")
	private Long expiresIn;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getTokenType() {
		return tokenType;
	}

	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}

	/**
	 * Boxed, so null means the answer carried no expires_in; unboxing it unchecked throws
	 * NullPointerException.
	 */
	public Long getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(Long expiresIn) {
		this.expiresIn = expiresIn;
	}
}
