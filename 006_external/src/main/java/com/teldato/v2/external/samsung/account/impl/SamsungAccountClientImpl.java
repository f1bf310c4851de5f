/*
 * Talks to the Samsung account service through the injected external RestTemplate. It validates
 * access tokens against the license endpoint, reads user profiles and user ids from XML responses,
 * resolves a guid from an SSO token, and exchanges an authorization code for an access token.
 * Settings come from injected properties, and Basic credentials are built as base64 of
 * "id:secret". Caller-supplied hosts are matched against the configured hostname pattern before
 * URLs are built from them. Remote 4xx responses become TeldaToBadRequestException with an
 * operation-specific error code, and 5xx or connection failures become
 * SAMSUNG_ACCOUNT_SERVER_ERROR.
 */
package com.teldato.v2.external.samsung.account.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.base.sentry.SentryInfo;
import com.teldato.v2.external.samsung.account.SamsungAccountClient;
import com.teldato.v2.external.samsung.account.dto.AccessTokenDTO;
import com.teldato.v2.external.samsung.account.dto.AuthorizeTokenResultVO;
import com.teldato.v2.external.samsung.account.dto.ErrorDTO;
import com.teldato.v2.external.samsung.account.dto.ErrorVO;
import com.teldato.v2.external.samsung.account.dto.SamsungAccountUserDTO;
import com.teldato.v2.external.samsung.account.dto.UserLoginIDVO;
import com.teldato.v2.external.util.XmlParser;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.client.utils.URIBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class SamsungAccountClientImpl implements SamsungAccountClient {

    private static final Logger logger = LoggerFactory.getLogger(SamsungAccountClientImpl.class);

    /**
     * Shared client for every outbound call in this class, selected by qualifier from the other
     * RestTemplate beans.
     */
    @Autowired
    @Qualifier("externalRestTemplate")
    private RestTemplate externalRestTemplate;

    /**
     * Host used by getUserId and getProfileUrl; the validation methods take their own domain
     * parameter, which shadows this field inside them.
     */
    @Value("${external.samsungaccount.domain}")
    private String domain;

    /**
     * Regular expression that a whole host string must match in validateHostName, compiled on each
     * check.
     */
    @Value("${external.samsungaccount.hostname.pattern}")
    private String hostnamePattern;

    @Value("${external.samsungaccount.url.license}")
    private String licenseUrl;

    @Value("${external.samsungaccount.url.profile}")
    private String profileUrl;

    /**
     * Members app credentials used for profile lookups, SSO checks, the token exchange and the
     * default Basic header.
     */
    @Value("${external.samsungaccount.app.members.id}")
    private String membersAppId;

    @Value("${external.samsungaccount.app.members.secret}")
    private String membersAppSecret;
    
    /**
     * Server app credentials used only by validAccessTokenForAllService to authenticate the
     * validation call.
     */
    @Value("${external.samsungaccount.app.members-server.id}")
    private String membersServerAppId;
    
    @Value("${external.samsungaccount.app.members-server.secret}")
    private String membersServerAppSecret;
    
    /**
     * Single scope token looked for by containMembersScope among the space-separated scopes of a
     * validated token.
     */
    @Value("${external.samsungaccount.app.members-server.scope}")
    private String membersServerScope;
    
    @Value("${external.samsungaccount.sso.url.auth}")
    private String ssoAuthDomain;

    @Value("${external.samsungaccount.web.url.iam}")
    private String webIamUrl;

    @Autowired
    private ObjectMapper objectMapper;
    
    /**
     * Query parameter names and the grant type value for the authorization code token request
     * built in getAccessToken.
     */
    private final String PARAM_GRANT_TYPE = "grant_type";

    private final String PARAM_CODE = "code";

    private final String PARAM_CLIENT_ID = "client_id";

    private final String PARAM_CLIENT_SECRET = "client_secret";

    private final String PARAM_STATE = "state";

    private final String PARAM_SIGNOUT_URL = "signOutURL";
    
    private final String VALUE_GRANT_TYPE = "authorization_code";
    
	@Override
	/*
	 * (non-Javadoc)
	 * @see com.teldato.v2.external.samsung.account.SamsungAccountClient#validAccessToken(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void validAccessToken(String domain, String accessToken, String appId, String guid, String sa_auth) throws TeldaToException {
        // All five inputs are required, and an empty or null one fails with INVALID_PARAMETER
        // before any network call.
        if (StringUtils.isEmpty(guid) || StringUtils.isEmpty(accessToken) || StringUtils.isEmpty(appId) || StringUtils.isEmpty(domain) || StringUtils.isEmpty(sa_auth)) {
            throw new TeldaToBadRequestException(TeldaToErrorCode.INVALID_PARAMETER);
        }
        
        HttpHeaders requestHeaders = new HttpHeaders();
        // The caller supplies both the app id and sa_auth; sa_auth is added as is, so it must
        // already be the base64 "id:secret" value.
        requestHeaders.add("x-osp-appId", appId);
        requestHeaders.add("Authorization", "Basic " + sa_auth);
        
        AuthorizeTokenResultVO resultVO = this.getAccessTokenValidationResult(domain, requestHeaders, accessToken, guid);
         
        // The token must belong to the guid the caller claims; a null result or a different
        // authenticated user id is rejected.
        if (resultVO == null || !resultVO.getAuthenticateUserID().equals(guid)) {
            throw new TeldaToBadRequestException("sa_guid is not valid", TeldaToErrorCode.INVALID_ACCESS_TOKEN);
        }
	}
	
	@Override
	/*
	 * (non-Javadoc)
	 * @see com.teldato.v2.external.samsung.account.SamsungAccountClient#validAccessTokenForAllService(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void validAccessTokenForAllService(String domain, String accessToken, String guid, String appId) throws TeldaToException {
        // appId is not checked here because it is only one of three alternative ways the token can
        // qualify below.
        if (StringUtils.isEmpty(guid) || StringUtils.isEmpty(accessToken) || StringUtils.isEmpty(domain)) {
            throw new TeldaToBadRequestException(TeldaToErrorCode.INVALID_PARAMETER);
        }

        HttpHeaders requestHeaders = new HttpHeaders();
        
        // For example id "abc" and secret "xyz" give "abc:xyz", which encodes to "YWJjOnh5eg=="
        // and is sent after "Basic ".
        String authValue = membersServerAppId + ":" + membersServerAppSecret;
        String sa_auth = new String(Base64.encodeBase64(authValue.getBytes()));
        
        requestHeaders.add("x-osp-appId", membersServerAppId);
        requestHeaders.add("Authorization", "Basic " + sa_auth);
        
        AuthorizeTokenResultVO resultVO = this.getAccessTokenValidationResult(domain, requestHeaders, accessToken, guid);

        if (resultVO == null || !resultVO.getAuthenticateUserID().equals(guid)) {
            throw new TeldaToBadRequestException("sa_guid is not valid", TeldaToErrorCode.INVALID_ACCESS_TOKEN);
        }

        // The token passes if any one holds: it was issued to the members app, it carries the
        // members-server scope, or it was issued to the caller's appId.
        if (membersAppId.equals(resultVO.getAuthenticateAppID()) || containMembersScope(resultVO.getScope())
            || isMatchAppId(appId, resultVO.getAuthenticateAppID())) {
                // token is valid
        } else {
            throw new TeldaToBadRequestException("scope is not valid or appId is not valid", TeldaToErrorCode.INVALID_ACCESS_TOKEN);
        }
	}
	
	/**
	 * A null appId never matches, so callers without an app id have to qualify through the app id
	 * or scope checks.
	 */
	private boolean isMatchAppId(String appId, String authenticateAppID) {
		boolean result = false;
        
        if ( appId != null) {
        	result = appId.equals(authenticateAppID);
        }
        
        return result;
	}

	/**
	 * Shared by both validation methods, which differ only in the headers they pass. Host
	 * validation in getLicenseURI runs inside the try, so a bad domain surfaces as an exception
	 * from this method.
	 */
	private AuthorizeTokenResultVO getAccessTokenValidationResult(String domain, HttpHeaders requestHeaders, String accessToken, String guid) {
		
		try {
            ResponseEntity<AuthorizeTokenResultVO> exchange
                    = externalRestTemplate.exchange(getLicenseURI(domain, accessToken), HttpMethod.GET, new HttpEntity<>(requestHeaders), AuthorizeTokenResultVO.class);
            
            AuthorizeTokenResultVO response = exchange.getBody();

            // A missing body makes toString throw, and the last catch turns that into
            // INTERNAL_SERVER_ERROR.
            logger.info(response.toString());
            return response;
        } catch (HttpClientErrorException e) {
            // The 4xx body is read as an XML error; when that parse fails, the message falls back
            // to the status and raw body.
            ErrorVO errorVO = this.getError(e.getResponseBodyAsString());
            if (errorVO == null) {
                throw new TeldaToBadRequestException(e.getStatusCode() + "," + e.getResponseBodyAsString(),TeldaToErrorCode.INVALID_ACCESS_TOKEN);
            }
            throw new TeldaToBadRequestException(errorVO.getCode() + "," + errorVO.getMessage(),TeldaToErrorCode.INVALID_ACCESS_TOKEN);
        } catch (HttpServerErrorException | ResourceAccessException e) {
            throw new TeldaToException(TeldaToErrorCode.SAMSUNG_ACCOUNT_SERVER_ERROR);
        } catch (TeldaToException e) {
        	throw e;
        } catch (Exception e) {
            throw new TeldaToException("isAccessTokenValid() error : " + e.getMessage(),TeldaToErrorCode.INTERNAL_SERVER_ERROR);
        }
	}

	@Override
    public SamsungAccountUserDTO getUser(String guid) throws TeldaToException {
        // Default path that uses the members app credentials; getUser with three arguments also
        // lands here when it is given no credentials.
        String authValue = membersAppId + ":" + membersAppSecret;
        String sa_auth = new String(Base64.encodeBase64(authValue.getBytes()));
        return this.getUser(guid, membersAppId, sa_auth);
    }

	@Override
    public String getUserId(String loginId) throws TeldaToException {

        try {
            logger.info("get user : " + loginId);
            // profileUrl is joined directly before "userid", so any separating slash has to come
            // from the property value.
            String requestURL = "https://" + domain + profileUrl + "userid";

            String authValue = membersAppId + ":" + membersAppSecret;
            String sa_auth = new String(Base64.encodeBase64(authValue.getBytes()));

            HttpHeaders requestHeaders = new HttpHeaders();
            requestHeaders.add("Content-Type", "text/xml");
            requestHeaders.add("Authorization", "Basic " + sa_auth);
            requestHeaders.add("x-osp-appId", membersAppId);

            // The login id goes in an XML request body whose id type comes from getLoginIdType.
            HttpEntity<UserLoginIDVO> requestEntity = new HttpEntity<>(new UserLoginIDVO(loginId, getLoginIdType(loginId)), requestHeaders);

            String response = null;

            ResponseEntity<String> exchange = externalRestTemplate.exchange(requestURL, HttpMethod.POST, requestEntity, String.class);

            if (exchange != null) {
                response = exchange.getBody();
            }

            // A missing or empty body yields null rather than an exception.
            if (response == null || response.equals("")) {
                return null;
            }

            logger.info(response.toString());

            // Only the text of the "string" element is returned as the user id.
            return XmlParser.parse(response, "string");

        } catch (HttpClientErrorException e) {
            throw new TeldaToBadRequestException(e.getStatusCode() + "," + e.getResponseBodyAsString(),
                    TeldaToErrorCode.INTERNAL_SERVER_ERROR);
        } catch (HttpServerErrorException e) {
            throw new TeldaToException("Samsung Account Internal Server Error : " + e.getStatusCode() + "," + e.getResponseBodyAsString(),
                    TeldaToErrorCode.SAMSUNG_ACCOUNT_SERVER_ERROR);
        } catch (Exception e) {
            throw new TeldaToException(e);
        }

    }

    @Override
    public SamsungAccountUserDTO getUser(String guid, String appId, String sa_auth) throws TeldaToException {

        SamsungAccountUserDTO samsungAccountUserDTO = null;

        try {
            logger.info("getUser(): guid:" + guid + ", appId:" + appId);

            // Missing credentials fall back to getUser(guid), which calls back here with the
            // configured members app id and a freshly built sa_auth, both non-null, so the
            // fallback happens at most once.
            if (appId == null || sa_auth == null) {
                samsungAccountUserDTO = this.getUser(guid);
            }
            else {
                HttpHeaders requestHeaders = new HttpHeaders();
                requestHeaders.add("Content-Type", "application/json; charset=utf-8");
                requestHeaders.add("Authorization", "Basic " + sa_auth);
                requestHeaders.add("x-osp-userId", guid);
                requestHeaders.add("x-osp-appId", appId);

                // A fixed placeholder body travels with the GET; the server reads the user and app
                // from the headers and the URL.
                HttpEntity<String> requestEntity = new HttpEntity<>("parameter", requestHeaders);

                // The guid vararg fills the {guid} template variable from getProfileUrl.
                ResponseEntity<String> exchange
                        = externalRestTemplate.exchange(getProfileUrl(), HttpMethod.GET, requestEntity, String.class, new Object[]{guid});

                if (exchange != null) {
                    String response = exchange.getBody();
                    logger.debug(response);

                    // Each field is read from the XML profile by element name through XmlParser.
                    samsungAccountUserDTO = new SamsungAccountUserDTO();
                    samsungAccountUserDTO.setLoginId(XmlParser.parse(response, "loginID"));
                    samsungAccountUserDTO.setFirstName(XmlParser.parse(response, "givenName"));
                    samsungAccountUserDTO.setLastName(XmlParser.parse(response, "familyName"));
                    samsungAccountUserDTO.setUserName(XmlParser.parse(response, "userName"));
                    samsungAccountUserDTO.setGuid(XmlParser.parse(response, "userID"));
                    samsungAccountUserDTO.setBirthDate(XmlParser.parse(response, "birthDate"));
                    samsungAccountUserDTO.setGender(XmlParser.parse(response, "genderTypeCode"));
                    
                    logger.info("[SAMSUNG ACCOUNT INFO] E-mail : " + samsungAccountUserDTO.getLoginId() + ",\t First Name : " + samsungAccountUserDTO.getFirstName() + ",\t Last Name : " + samsungAccountUserDTO.getLastName() + ",\t User Name : " + samsungAccountUserDTO.getUserName());
                }

            }
        } catch (TeldaToBadRequestException e) {
            // Thrown by getUser(guid) with its own code, which is kept.
            throw e;
        } catch (HttpClientErrorException e) {
            // A 4xx with a readable error body maps to INVALID_USER_ID; an unreadable body maps to
            // INTERNAL_SERVER_ERROR, still as a bad request.
            ErrorVO errorVO = this.getError(e.getResponseBodyAsString());
            // guid and appId are recorded as detail info before each error is thrown, in this
            // catch and in the ones below.
            SentryInfo.setDetailInfo("guid=" + guid + ", appId=" + appId);
            if (errorVO != null) {
                throw new TeldaToBadRequestException(errorVO.getCode() + "," + errorVO.getMessage(),TeldaToErrorCode.INVALID_USER_ID);
            }
            else {
                throw new TeldaToBadRequestException(e.getStatusCode() + "," + e.getResponseBodyAsString(), TeldaToErrorCode.INTERNAL_SERVER_ERROR);
            }
        } catch (HttpServerErrorException e) {
            // A 5xx with a readable error body keeps the remote code and message in a bad request;
            // otherwise a plain server error carries the status and body.
            ErrorVO errorVO = this.getError(e.getResponseBodyAsString());
            SentryInfo.setDetailInfo("guid=" + guid + ", appId=" + appId);
            if (errorVO != null) {
                throw new TeldaToBadRequestException(errorVO.getCode() + "," + errorVO.getMessage(),TeldaToErrorCode.SAMSUNG_ACCOUNT_SERVER_ERROR);
            } else {
                throw new TeldaToException("Samsung Account Internal Server Error : " + e.getStatusCode() + ","
                                                  + e.getResponseBodyAsString(),TeldaToErrorCode.SAMSUNG_ACCOUNT_SERVER_ERROR);
            }
        } catch (Exception e) {
            SentryInfo.setDetailInfo("guid=" + guid + ", appId=" + appId);
            throw new TeldaToException(e);
        }

        return samsungAccountUserDTO;
    }
    
    @Override
    public String isSsoTokenValid(String decryptedSsoToken) {
        // Returns the guid found in the response, or null when getGuid finds no uid entry.
        String guid = null;

        try {
            String url = "https://" + ssoAuthDomain + "/identity/attributes";
            // The decrypted token is sent as the "subjectid" query parameter; getUri logs a
            // warning and returns null if the URL cannot be built.
            URI uri = getUri(url, decryptedSsoToken);

            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.add("x-osp-appId", membersAppId);

            HttpEntity<String> requestEntity = new HttpEntity<>("parameter", httpHeaders);

            String response = null;

            ResponseEntity<String> exchange = externalRestTemplate.exchange(uri, HttpMethod.GET, requestEntity, String.class);

            if (exchange != null) {
                response = exchange.getBody();
                logger.info(response);
            }

            // A missing body leaves response null, and getGuid then fails, which the last catch
            // reports as INTERNAL_SERVER_ERROR.
            guid = this.getGuid(response);
        } catch (HttpClientErrorException e) {
            // The SSO error body, with its "exception.name=" prefix removed, becomes the message
            // of an INVALID_SSO_TOKEN error.
            throw new TeldaToBadRequestException(this.getSsoErrorMessage(e.getResponseBodyAsString()),TeldaToErrorCode.INVALID_SSO_TOKEN);
        } catch (HttpServerErrorException | ResourceAccessException e) {
            throw new TeldaToException(TeldaToErrorCode.SAMSUNG_ACCOUNT_SERVER_ERROR);
        } catch (Exception e) {
            throw new TeldaToException("isAccessTokenValid() error : " + e.getMessage(),TeldaToErrorCode.INTERNAL_SERVER_ERROR);
        }

        return guid;
    }

    @Override
    public AccessTokenDTO getAccessToken(String apiUrl, String authUrl, String authCode) throws TeldaToException, IOException {
        AccessTokenDTO tokenDTO = null;
        
        // get_access_token_uri
        URI uri = UriComponentsBuilder.fromUriString(getAuthUrl(authUrl))
	        .queryParam(PARAM_GRANT_TYPE, VALUE_GRANT_TYPE) // authorization_code
	        .queryParam(PARAM_CODE, authCode) // authCode
	        .queryParam(PARAM_CLIENT_ID, membersAppId) // samsung account appId
	        .queryParam(PARAM_CLIENT_SECRET, membersAppSecret) // samsung account secretId
	        .build()
	        .toUri();
        
		HttpHeaders httpHeaders = new HttpHeaders();
		httpHeaders.add("Content-Type", "application/x-www-form-urlencoded");
        
        try {
        	// Both hosts must match the hostname pattern before any request is sent.
        	if(!this.validateHostName(apiUrl) || !this.validateHostName(authUrl)) {
        		throw new TeldaToBadRequestException(TeldaToErrorCode.INVALID_PARAMETER);
        	}
        	
            ResponseEntity<AccessTokenDTO> response = externalRestTemplate.exchange(
            		uri, 
            		HttpMethod.POST, 
            		new HttpEntity<>("noBody", httpHeaders),
            		AccessTokenDTO.class);
            
            // A non-200 reply is raised as a generic exception, so the last catch reports it as
            // INTERNAL_SERVER_ERROR.
            if(response != null) {
	            if(!HttpStatus.OK.equals(response.getStatusCode())) {
	            	throw new Exception("Http Status is not OK.");
	            }
	            tokenDTO = response.getBody();
            }
		} catch (TeldaToBadRequestException e) {
			throw e;
		} catch (HttpClientErrorException e) {
			try {
				// A JSON error body is parsed only to record its code and description as detail
				// info.
				ErrorDTO errorDTO = objectMapper.readValue(e.getResponseBodyAsString(), ErrorDTO.class);
				SentryInfo.setDetailInfo("Error Code : " + errorDTO.getError_code() + " / Error Msg : " + errorDTO.getError_description());
			} catch (IOException parseException) {
				// A body that is not the JSON error still means an invalid authorization code.
				SentryInfo.setDetailInfo("Error body : " + e.getResponseBodyAsString());
			}
			// The thrown error is INVALID_AUTH_CODE whether or not the body parsed.
			throw new TeldaToBadRequestException(getSsoErrorMessage(e.getResponseBodyAsString()),TeldaToErrorCode.INVALID_AUTH_CODE);
		} catch (HttpServerErrorException | ResourceAccessException e) {
			throw new TeldaToException(TeldaToErrorCode.SAMSUNG_ACCOUNT_SERVER_ERROR);
		} catch (Exception e) {
			throw new TeldaToException("getAccessToken() error : " + e.getMessage(),TeldaToErrorCode.INTERNAL_SERVER_ERROR);
		}
		
		return tokenDTO;
    }
    
    // private methods

    private String getGuid(String response) {
        // The response is scanned line by line. For "name=uid" followed by "value=1234", the guid
        // is "1234". If no line contains "=uid", or that line comes last, the result is null.
        String[] lines = response.split("\n");
        boolean uidLineFound = false;
        String guid = null;

        // the guid is on the line following the "=uid" line
        for (String line : lines) {
            if (uidLineFound) {
                // Only the text between the first and second "=" is kept, and a following line
                // with no "=" throws.
                guid = line.split("=")[1];
                break;
            }

            if (line.contains("=uid")) {
                uidLineFound = true;
            }

        }

        return guid;

    }

    /**
     * The token is added as a query parameter through URIBuilder, which encodes it.
     */
    private URI getUri(String url, String decryptedSsoToken) {
        URIBuilder uriBuilder = null;
        URI uri = null;
        try {
            uriBuilder = new URIBuilder(url);
            uriBuilder.addParameter("subjectid", decryptedSsoToken);
            uri = uriBuilder.build();
        } catch (URISyntaxException e) {
            logger.warn("Can't build SSO Token validation URI");
        }

        return uri;
    }
    
    /**
     * The caller-supplied domain is checked before it is used as a host, so a mismatch fails with
     * INVALID_PARAMETER.
     */
    private URI getLicenseURI(String domain, String accessToken) {
    	if(!this.validateHostName(domain)) {
    		throw new TeldaToBadRequestException(TeldaToErrorCode.INVALID_PARAMETER);
    	}
    	
    	StringBuffer sb = new StringBuffer();
    	sb.append("https://");
    	sb.append(domain);
    	
    	// The configured license path is appended, and the access token is sent as the "authToken"
    	// query parameter.
    	return UriComponentsBuilder.fromHttpUrl(sb.toString())
		        .path(licenseUrl)
		        .queryParam("authToken", accessToken)
		        .build()
		        .toUri();
    }
    
    /**
     * matches() needs the whole string to fit the pattern, so a partial match is rejected; a null
     * domain gives false.
     */
    private boolean validateHostName(String domain) {
    	boolean isValid = false;
    	
    	Pattern pattern = Pattern.compile(hostnamePattern);
    	
    	if(domain != null) {
    		isValid = pattern.matcher(domain).matches();
    	}
    	
    	return isValid;
    }

    /**
     * {guid} is left as a template variable and filled by RestTemplate from the call's varargs.
     */
    private String getProfileUrl() {
        return "https://" + domain + profileUrl + "{guid}";
    }

    /**
     * Reads an XML error body into ErrorVO. The XStream instance first clears every permission,
     * then allows nulls, primitives, ErrorVO and String, with "error" aliased to ErrorVO as the
     * root. Any parse failure is logged, and null is returned.
     */
    private ErrorVO getError(String xml) {
        ErrorVO errorVO = null;
        try {
            XStream xstream = new XStream(new DomDriver());
            xstream.addPermission(NoTypePermission.NONE);
            xstream.addPermission(NullPermission.NULL);
            xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
            xstream.allowTypes(new Class[]{ErrorVO.class, String.class});
            xstream.alias("error", ErrorVO.class);
            errorVO = (ErrorVO) xstream.fromXML(xml);
        } catch (Exception e) {
            logger.warn("getError: " + e.getMessage());
        }
        return errorVO;
    }
    
    /**
     * Every "exception.name=" occurrence is removed, so "exception.name=InvalidToken" becomes
     * "InvalidToken".
     */
    private String getSsoErrorMessage(String errorMessage) {
        errorMessage = errorMessage.replace("exception.name=", "");
        return errorMessage;
    }

    private String getLoginIdType(String loginId) {
        String loginIdType = "";

        if (loginId.contains("@")) {
            loginIdType = UserLoginIDVO.loginIDTypeEmail;
        } else {
            loginIdType = UserLoginIDVO.loginIDTypePhoneNumber;
        }

        return loginIdType;
    }
    
    private String getAuthUrl(String authUrl) {
		String protocol= "https";
		
		if (!authUrl.matches(".*[A-Za-z].*")) {
			// no letters in the host, e.g. a bare IP address
		    protocol = "http";
		}
		
		final StringBuilder builder = new StringBuilder();
		builder.append(protocol);
		builder.append("://");
		builder.append(authUrl);
		builder.append("/auth/oauth2/token");

		return builder.toString();
	}
    
    /**
     * Scopes are split on runs of whitespace and compared exactly, so "read members write" matches
     * a configured "members" but "members.read" does not. Null or empty scopes give false.
     */
    private boolean containMembersScope(String scopes) {
        boolean result = false;
        
        if (!StringUtils.isEmpty(scopes)) {
            String[] splits = scopes.split("\\s+");
            for (String scope : splits) {
                if (membersServerScope.equals(scope)) {
                    result = true;
                    break;
                } 
            }
        }
        
        return result;
    }
}
