package com.teldato.v2.external.samsung.account;

import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.external.samsung.account.dto.AccessTokenDTO;
import com.teldato.v2.external.samsung.account.dto.SamsungAccountUserDTO;

import java.io.IOException;

/**
 * Calls to Samsung account. Every method except isSsoTokenValid and getAccessToken reports failure
 * as TeldaToException.
 */
public interface SamsungAccountClient {

	/**
	 * 삼성계정의 access token 이 유효한지 검증한다.
	 * @param accessToken
	 * @throws TeldaToException
	 */
	void validAccessToken(String siteCode, String accessToken, String userId, String appId, String appSecret) throws TeldaToException;
	
	/**
	 * Takes the same arguments as validAccessToken except appSecret.
	 */
	void validAccessTokenForAllService(String siteCode, String accessToken, String userId, String appId) throws TeldaToException;
	
	/**
	 * 액세스 토큰을 통해서 사용자 정보를 가져온다.
	 * @param accessToken
	 * @return
	 * @throws TeldaToException
	 */
	SamsungAccountUserDTO getUser(String accessToken) throws TeldaToException;
	
	/**
	 * 액세스 토큰을 통해서 사용자 ID 정보를 가져온다.
	 * @param accessToken
	 * @return
	 * @throws TeldaToException
	 */
	String getUserId(String accessToken) throws TeldaToException;
	
	/**
	 * 삼성계정 토큰을 사용해서 삼성계정을 조회한다.
	 * @param oauthToken
	 * @return
	 */
	SamsungAccountUserDTO getUser(String siteCode, String oauthToken, String appId) throws TeldaToException;
	
	/**
	 * SSO 토큰이 유효한지 검증을 한다.
	 * @param ssoToken
	 * @return
	 */
	String isSsoTokenValid(String ssoToken);
	
	/**
	 * 인증 코드를 사용해서 삼성계정 액세스 토큰을 가져온다.
	 * @param siteCode
	 * @param authCode
	 * @param appId
	 * @return
	 */
	AccessTokenDTO getAccessToken(String siteCode, String authCode, String appId) throws IOException;
	
}
