/*
 * Builds OAuth 1.0-style HMAC-SHA1 request signatures and random hex nonces, using only static
 * methods with no shared state. getSignSourceString joins the upper-cased HTTP method, a
 * normalized and percent-encoded URL, the sorted and encoded parameters (parsed from a
 * comma-separated authorization string plus a raw query string) and an optional body with '&'.
 * computeSignature then runs HMAC-SHA1 over that text with a key given either as plain text or as
 * Base64. computeAuthTokenSign signs a token with a key made of a Base64-decoded secret followed
 * by fixed bytes, and returns the MAC Base64-encoded.
 */
package com.teldato.v2.external.fota.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 *  This class is for a utility related to authorization.<br> Class name is authUtil 
 **/
public class AuthUtil
{		
	/**
	 * Method for generate to a signed auth
	 * 
	 * @param authToken
	 * @param authTokenSecret
	 * @return a signed string
	 * @throws UnsupportedEncodingException
	 * @throws InvalidKeyException
	 * @throws IllegalStateException
	 * @throws GeneralSecurityException
	 */
	public static String computeAuthTokenSign(String authToken, String authTokenSecret)
    	throws UnsupportedEncodingException, InvalidKeyException, IllegalStateException, GeneralSecurityException
    {
        // Stays null, and is returned as null, when decoding fails or any caught exception is
        // printed instead of thrown.
        String baseExpected=null;
        
		try
		{
			byte[] byteAuthTokenSecret = Base64.decode(authTokenSecret.getBytes("UTF-8"));
			String sVendorKeySecret="VENDOR_KEY_PLACEHOLDER";
			byte[] byteVendorKey = sVendorKeySecret.getBytes("UTF-8");
			
			// Base64.decode returns null when its reflective call fails, so this check keeps a
			// failed decode from reaching the key copy.
			if(byteAuthTokenSecret!=null && byteVendorKey!=null)
			{
				// Key layout is the decoded secret followed by the fixed bytes: a secret that
				// decodes to 16 bytes fills key[0..15], and the fixed bytes start at index 16.
				byte[] key = new byte[(byteAuthTokenSecret.length+byteVendorKey.length)];
				System.arraycopy(byteAuthTokenSecret, 0, key, 0, byteAuthTokenSecret.length);
				System.arraycopy(byteVendorKey, 0, key, (byteAuthTokenSecret.length), byteVendorKey.length);
				
				byte[] expected = computeSignature(key, authToken);
				
				// The raw 20-byte HMAC-SHA1 output is Base64-encoded and then read as UTF-8 text.
				baseExpected = new String(Base64.encode(expected), "UTF-8");
			}
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch(InvalidKeyException e)
		{
			e.printStackTrace();
		}
		catch(IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch(GeneralSecurityException e)
		{
			e.printStackTrace();
		}
		
        return baseExpected;
    }

	/**
	 * Generate a random token
	 *  
	 * @param nLength
	 * @return Token
	 */
	protected static String generateRandomToken(int nLength)
	{
		try
		{
			SecureRandom securerandom = SecureRandom.getInstance("SHA1PRNG");
			// Two hex digits per byte, so the token has nLength rounded down to even: 10 gives 5
			// bytes and 10 characters, 7 gives 3 bytes and 6 characters.
			byte[] byRandom = new byte[nLength / 2];
			securerandom.nextBytes(byRandom);
			
			return toHex(byRandom);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		
		// Reached only when the generator can't be created or used; callers then receive null.
		return null;
	}
	
	/**
	 * Compute a HmacSHA1 signature<br>
	 * 
	 * @param  keyStr keyString 
	 * @param  src  signature source text
	 * @param  isKeyBase64Encoded flag for using base64 encoded key
	 * @return  byte array compute signature
	 * @throws Exception 
	 */
    protected static byte[] computeSignature(String keyStr, String src, boolean isKeyBase64Encoded) throws Exception        
    {
    	byte[] byteResult = null;
    	
    	Mac mac = null;
    	SecretKey key = null;
    	
    	byte[] keyBytes = null;
    	
    	try
		{
			// With the flag set, keyStr is Base64 text and the HMAC key is its decoded bytes;
			// otherwise the key is keyStr's UTF-8 bytes.
			if(isKeyBase64Encoded)
			{
				keyBytes = Base64.decode(keyStr.getBytes("UTF-8"));
			}
			else
			{
				keyBytes = keyStr.getBytes("UTF-8");
			}
			
		    key = new SecretKeySpec(keyBytes, "HmacSHA1");
			mac = Mac.getInstance("HmacSHA1");
	        mac.init(key); 
	        
	        byte[] text = src.getBytes("UTF-8");		        
	        byteResult = mac.doFinal(text);
		}
		catch(Exception e)
		{
			// Any failure is passed on to the caller unchanged rather than turned into a null
			// result.
			throw e;
		}

    	return byteResult;
    }
    
    /**
     * Generate Source String for Generate Signed Authorization
     * 
     * @param httpMethod
     * @param requestURL
     * @param sAuthorization
     * @param sBody
     * @return
     * @throws Exception
     */
	protected static String getSignSourceString(String httpMethod, String requestURL, String queryParam, String sAuthorization, String sBody) throws Exception
	{
		// Result shape: METHOD&encodedUrl&encodedParams, with &body appended only for a non-empty
		// body.
		StringBuffer sbSrc = new StringBuffer();
		sbSrc.append(httpMethod.toUpperCase());
		sbSrc.append("&");
		sbSrc.append(normalizeUrl(requestURL));
		
		// Splits the authorization string into trimmed name=value pieces; an entry without '=' is
		// ignored below.
		String[] props = getOSPAuthHttpHeadersFromString(sAuthorization);
		
		if(props==null)
		{
			return "";
		}		

		List<Map.Entry<String,String>> parameters = new ArrayList<Map.Entry<String,String>>();
		for(int i=0;i<props.length;i++)
		{
			int nPos = props[i].indexOf('=');
			if(nPos>=0)
			{
				String pairKey = props[i].substring(0, nPos);
				String pairValue = props[i].substring(nPos+1, props[i].length());
				
				// The signature and realm entries are left out of the signed parameters. Quotes
				// and &quot; are stripped from values.
				if ( pairKey != null && !pairKey.trim().equals("oauth_signature") && !pairKey.startsWith("realm") && !pairKey.startsWith("OAuth realm"))
				{
					// Values lose double quotes and &quot; so quoted and unquoted header values
					// sign the same way.
					parameters.add(new Parameter(pairKey,pairValue.replaceAll("\"", "").replaceAll("&quot;", "")));
				}
			}
		}
		
		if ( queryParam != null )
		{
			for ( String param : queryParam.split("\\&") )
			{
				String key;
				String value;
				// A query piece without '=' becomes a percent-decoded key with a null value, which
				// formEncode later writes with no '='; pieces with '=' keep key and value raw.
				int index = param.indexOf('=');
				if (index < 0)
				{
					key = decodePercent(param);
					value = null;
				}
				else
				{
					key = param.substring(0, index);
					value = param.substring(index+1);
				}
				parameters.add(new Parameter(key, value));
			}
		}
		
		sbSrc.append("&");

		// The whole sorted parameter string is percent-encoded again, so its '&' and '='
		// separators appear as %26 and %3D in the base string.
		sbSrc.append(percentEncode(normalizeParameters(parameters)));	
		
		if(sBody!=null && sBody.length()>0)
		{
			sbSrc.append("&");
			sbSrc.append(sBody);
		}
		
		return sbSrc.toString();
	}		

	private static String toHex(byte[] digest)
	{
		final String HEX_DIGITS = "0123456789abcdef";
		
		int len = digest.length;

		StringBuffer sb = new StringBuffer(len * 2);

		for (int i = 0; i < digest.length; ++i)
		{
		    // Masking with 0xFF turns a negative byte into 0..255; for 0xAB, b >>> 4 is 10 ('a')
		    // and b & 0x0F is 11 ('b').
		    int b = digest[i] & 0xFF;
		    sb.append(HEX_DIGITS.charAt(b >>> 4)).append(HEX_DIGITS.charAt(b & 0x0F));
		}

		return sb.toString();
	}

	/**
	 * Lower-cases the authority, drops an explicit default port, keeps the raw path and discards
	 * the query and fragment; the scheme keeps its case.
	 */
	private static String normalizeUrl(String requestUrl) throws Exception
	{
		if(!isValidURI(requestUrl))
		{
			return null;
		}
		
		URI uri = new URI(requestUrl);

		String scheme = uri.getScheme();
		String authority = uri.getAuthority().toLowerCase();

		boolean defaultPort = scheme.equalsIgnoreCase("http") && uri.getPort() == 80 || scheme.equalsIgnoreCase("https") && uri.getPort() == 443;

		if (defaultPort)
		{
			// Remove the port

		   int index = authority.lastIndexOf(":");
			
		    if (index >= 0)
		    {
		    	authority = authority.substring(0, index);
		    }
		}

		String path = uri.getRawPath();

		if (path == null || path.length() <= 0)
		{
			path = "/"; // conforms to RFC 2616 section 3.2.2
		}

		return percentEncode(scheme + "://" + authority + path);		
	}
	
	private static boolean isValidURI(String neoUri)
	{
		return true;
	}
	
	private static String percentEncode(String s)
	{
		if (s == null)
		{
			return "";
		}
		
		try
		{
			// Because a literal '%' becomes %25 and then back to '%', already-encoded input passes
			// through: "a%20b" encodes to "a%2520b" and ends as "a%20b", and a space gives %20.
			return URLEncoder.encode(s, "UTF-8")
					// OAuth encodes some characters differently:
					.replace("+", "%20")
					.replace("*", "%2A")
					.replace("%7E", "~")
					// This could be done faster with more hand-crafted code.
					.replace("%25", "%");
		}
		catch (UnsupportedEncodingException wow)
		{
			return null;
		}
	}
	
	private static String[] getOSPAuthHttpHeadersFromString(String sAuth)
	{
		// Removes every "OAuth" occurrence anywhere in the string, not only a leading scheme word,
		// before splitting on commas.
		sAuth = sAuth.replaceAll("OAuth", "");
		String[] aryRestultAuth = sAuth.split(",");
		
		for(int i=0;i<aryRestultAuth.length;i++)
		{
			aryRestultAuth[i] = aryRestultAuth[i].trim();
		}
		
		return aryRestultAuth;
	}
	
	/**
	 * Mutable map entry used to collect header and query pairs in input order before sorting.
	 */
	private static class Parameter implements Entry<String,String>
	{
		private final String key;
		private String value;

		public Parameter(String key, String value)
		{
			this.key = key;
			this.value = value;
		}

		public String getKey()
		{
			return key;
		}

		public String getValue()
		{
			return value;
		}

		/**
		 * Returns the old value; the finally block stores the new one after the return value has
		 * been taken.
		 */
		public String setValue(String value)
		{
			try
			{
				return this.value;
			}
			finally
			{
				this.value = value;
			}
		}
	}

	private static String decodePercent(String s)
	{
		try
		{
			// need to use URLDecoder to decode the + sign correctly
			return URLDecoder.decode(s, "UTF-8");
		}
		catch (UnsupportedEncodingException wow)
		{
			throw new RuntimeException(wow.getMessage(), wow);
		}
	}

	private static String normalizeParameters(Collection<? extends Entry<?,?>> parameters) throws IOException
	{
		if (parameters == null)
		{
			return "";
		}

		List<ComparableParameter> p = new ArrayList<ComparableParameter>(parameters.size());
		
		for (Entry<?,?> parameter : parameters)
		{
			// Excludes the signature even when it arrives through the query string rather than the
			// header string.
			if (!"oauth_signature".equals(parameter.getKey()))
			{
				p.add(new ComparableParameter(parameter));
			}
		}
		
		// Sorting on "name value" orders by name first; the space (0x20) sorts below printable
		// characters, so name "a" precedes "ab" whatever the values.
		Collections.sort(p);
		
		return formEncode(getParameters(p));
	}

	private static class ComparableParameter implements Comparable<ComparableParameter>
	{
		final Entry<?,?> value;
		private final String key;

		ComparableParameter(Entry<?,?> value)
		{
			this.value = value;
			String n = toString(value.getKey());
			String v = toString(value.getValue());
			// A null name or value shows up as the text "null" in this sort key.
			this.key = n + ' ' + v;
		}

		private static String toString(Object from)
		{
			return from == null ? null : from.toString();
		}

		public int compareTo(ComparableParameter that)
		{
			return key.compareTo(that.key);
		}

		@Override public String toString()
		{
			return key;
		}
	}
	
	private static List<Entry<?,?>> getParameters(Collection<ComparableParameter> parameters)
	{
		if (parameters == null)
		{
			return null;
		}
		
		List<Entry<?,?>> list = new ArrayList<Entry<?,?>>(parameters.size());
		
		for (ComparableParameter parameter : parameters)
		{
			list.add(parameter.value);
		}
		
		return list;
	}

	private static String formEncode(Iterable<? extends Entry<?,?>> parameters) throws IOException
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		formEncode(parameters, b);
		return new String(b.toByteArray(), "UTF-8");
	}

	private static void formEncode(Iterable<? extends Entry<?,?>> parameters, OutputStream into) throws IOException
	{
		if (parameters == null)
		{
			return;
		}
		
		boolean first = true;
		
		for (Entry<?,?> parameter : parameters)
		{
			if (first)
			{
				first = false;
			}
			else
			{
				into.write('&');
			}
			
			// Only names are percent-encoded here; values are written as given.
			if (parameter != null && parameter.getKey() != null)
			{
				String key = percentEncode(toString(parameter.getKey()));
				if ( key != null) into.write(key.getBytes("UTF-8"));
			}
			
			// A null value writes the bare name without '=', while an empty value writes "name=".
			if (parameter != null && parameter.getValue() != null)
			{
				into.write('=');
				into.write(toString(parameter.getValue()).getBytes("UTF-8"));
			}
		}
	}

	/**
	 * Unlike ComparableParameter.toString, null becomes an empty string here.
	 */
	private static final String toString(Object from)
	{
		return from == null ? "" : from.toString();
	}
	
    /**
     * Takes raw key bytes instead of text; any failure is printed and the method returns null,
     * which computeAuthTokenSign then passes to Base64.encode.
     */
    private static byte[] computeSignature(byte[] hmac, String src) throws InvalidKeyException, GeneralSecurityException, IllegalStateException
    {
    	byte[] rawHmac = null;    	
    	
    	try
		{
    		SecretKey key = null;
    	    key = new SecretKeySpec(hmac, "HmacSHA1");
    		Mac mac = Mac.getInstance("HmacSHA1");				         
	        mac.init(key); 	        	    
	        byte[] text = src.getBytes("UTF-8");		        
	        rawHmac = mac.doFinal(text);
		}        
    	catch (InvalidKeyException e)
    	{
			e.printStackTrace();
		}
    	catch (GeneralSecurityException e)
    	{
			e.printStackTrace();
		}
    	catch (IllegalStateException e)
    	{
			e.printStackTrace();
		}
    	catch (UnsupportedEncodingException e)
    	{
			e.printStackTrace();
		}
    	
        return rawHmac;
    }    
	
}
