/*
 * Holds an application ID, its secret and a map of query parameters, and turns them into a signed,
 * comma-separated OAuth-style authorization value. Callers first add query parameters with
 * addQueryParam; generateAuthorizationHeader then builds the oauth_* fields, passes them with the
 * method, URL, query string and body to AuthUtil.getSignSourceString, signs the result with the
 * app secret through AuthUtil.computeSignature, and appends the Base64 signature. The query map is
 * instance state shared by both calls and is not cleared after signing.
 */
package com.teldato.v2.external.fota.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Common Header Utility for API
 */
public class HeaderUtil
{
	
	private static final String OAUTH_VERSION = "1.0";
	private static final String OAUTH_SIGNATURE_METHOD = "HmacSHA1";
	
	public enum KindOfSignKey
	{
		APP_SECRET,
		AUTH_TOKEN,
		ACCESS_TOKEN
	}
	
	public enum HttpMethod
	{
		POST,
		GET,
		PUT,
		DELETE
	}
	
	private String appID;
	private String appSecret;
	private String uriPathTimeInitialization;
	/**
	 * HashMap iteration order is unspecified, which is harmless for the signature because AuthUtil
	 * sorts parameters before signing.
	 */
	private HashMap<String, String> queryParam;
	
	/**
	 * Constructor
	 * 
	 * @param appID
	 * @param appSecret
	 * @throws Exception
	 */
	public HeaderUtil(String appID, String appSecret) throws Exception
	{
		super();
		
		try
		{
			this.appID = appID;
			this.appSecret = appSecret;

			this.uriPathTimeInitialization = "/security/sso/initialize/time";
			
			queryParam = new HashMap<String, String>();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}	
	
	
	/**
	 * Generate a signed authorization header
	 * 
	 * @param httpMethod
	 * @param requestURL
	 * @param sBody
	 * @param kindOfKey
	 * @return
	 * @throws Exception
	 */
	public String generateAuthorizationHeader(HttpMethod httpMethod, String requestURL, String sBody, KindOfSignKey kindOfKey) throws Exception
	{
        String authorization = null;
        
        try
        {
            String oauthNonce = null;
            String oauthTimestamp = null;
            long timestamps;
            
        	// Length 10 yields a 10-character lowercase hex nonce from 5 random bytes.
        	oauthNonce = AuthUtil.generateRandomToken(10);
        	// Whole seconds since the epoch, as OAuth timestamps expect.
        	timestamps =  (System.currentTimeMillis()/1000L);
        	oauthTimestamp = Long.toString(timestamps);

            String oauthToken = "";
            String signSecret = "";
            boolean isBase64Encoded=false;
            
            // The token is always empty and the secret is always the plain-text app secret,
            // whatever kindOfKey is.
            oauthToken = "";
            signSecret = this.appSecret;
            isBase64Encoded = false;
            
            String queryParamStr = null;
            
    		int i=0;
    		for ( Map.Entry<String, String> entry : queryParam.entrySet() ) 
    		{
    			if ( i == 0 ) 
    			{
    				queryParamStr = entry.getKey() + "=" + entry.getValue();
    			}
    			else
    			{
    				queryParamStr += "&" + entry.getKey() + "=" + entry.getValue();
    			}
    			i++;
    		}
    		
    		if ( queryParamStr != null )
    		{
    			// Values are joined unencoded; normalizeUrl later drops this query from the URL
    			// part, and the same pairs are signed separately through queryParamStr.
    			requestURL += "?" + queryParamStr;
    		}
            
            // Fields are written as name=value without quotes or an "OAuth" prefix, and only
            // commas separate them, matching the split in AuthUtil.
            StringBuilder sb = new StringBuilder();
            sb.append("oauth_consumer_key=");
            sb.append(this.appID);
            sb.append(",");
            sb.append("oauth_signature_method=");
            sb.append(OAUTH_SIGNATURE_METHOD);
            sb.append(",");
            sb.append("oauth_timestamp=");
            sb.append(oauthTimestamp);
            sb.append(",");
            sb.append("oauth_nonce=");
            sb.append(oauthNonce);
            sb.append(",");
            sb.append("oauth_version=");
            sb.append(OAUTH_VERSION);
            
            // For any kind other than APP_SECRET an empty oauth_token= is added, and it is signed
            // as a parameter with an empty value.
            if ( kindOfKey != KindOfSignKey.APP_SECRET )
            {
	            sb.append(",");
	            sb.append("oauth_token=");
	            sb.append(oauthToken);
            }
            
            String baseStr = null;
            String signature = null;
            try
            {
                baseStr = AuthUtil.getSignSourceString(
                		httpMethod.toString(),
                		requestURL,
                		queryParamStr,
                		sb.toString(),
                		sBody);
                
            	signature = new String(Base64.encode(AuthUtil.computeSignature(signSecret,baseStr,isBase64Encoded)),"UTF-8");
            }
            catch (Exception e1)
            {
            	throw new Exception("Can't make a signed header.", e1);
            }
            
            // The signature is appended only after signing, so it never becomes part of its own
            // base string.
            sb.append(",");
            sb.append("oauth_signature=");
            sb.append(signature);
            
            authorization = sb.toString();
        }
        catch ( Exception e )
        {
        	e.printStackTrace();
        	throw e;
        }
        
       	return authorization;
	}
	
	/**
	 * Add OpenAPI Query Param
	 * 
	 * @param key
	 * @param value
	 */
	public void addQueryParam( String key, String value )
	{
		if ( key != null )
		{
			// A repeated key replaces the earlier value; null keys are dropped, while a null value
			// is stored and later joined as the text "null".
			queryParam.put( key, value );
		}
	}
	
	/**
	 * Get appID
	 * 
	 * @return appID
	 */
	public String getAppID()
	{
		return this.appID;
	}	
	
}
