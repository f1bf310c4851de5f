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
	void validAccessToken(String domain, String accessToken, String appId, String guid, String sa_auth) throws TeldaToException;
	
	/**
	 * Takes the same arguments as validAccessToken except sa_auth.
	 */
	void validAccessTokenForAllService(String domain, String accessToken, String guid, String appId) throws TeldaToException;
	
	/**
	 * 액세스 토큰을 통해서 사용자 정보를 가져온다.
	 * @param guid
	 * @return
	 * @throws TeldaToException
	 */
	SamsungAccountUserDTO getUser(String guid) throws TeldaToException;
	
	/**
	 * 액세스 토큰을 통해서 사용자 ID 정보를 가져온다.
	 * @param loginId
	 * @return
	 * @throws TeldaToException
	 */
	String getUserId(String loginId) throws TeldaToException;
	
	/**
	 * 삼성계정 토큰을 사용해서 삼성계정을 조회한다.
	 * @param sa_auth
	 * @return
	 */
	SamsungAccountUserDTO getUser(String guid, String appId, String sa_auth) throws TeldaToException;
	
	/**
	 * SSO 토큰이 유효한지 검증을 한다.
	 * @param ssoToken
	 * @return
	 */
	String isSsoTokenValid(String ssoToken);
	
	/**
	 * 인증 코드를 사용해서 삼성계정 액세스 토큰을 가져온다.
	 * @param apiUrl
	 * @param authUrl
	 * @param authCode
	 * @return
	 */
	AccessTokenDTO getAccessToken(String apiUrl, String authUrl, String authCode) throws IOException;
	
}
