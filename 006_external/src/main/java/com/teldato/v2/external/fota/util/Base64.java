package com.teldato.v2.external.fota.util;

import java.lang.reflect.Method;

/**
 * This class provides the encode and decode methods for Base64.
 * This class acts as a Facade to the Base64 implementation in the org.apache.commons.codec.binary Base64 library.
 * This class require the org.apache.commons.codec.binary Base64 library.
 */
public class Base64
{
	/**
	 * The table is indexed by byte value, and -1 marks bytes outside the standard alphabet.
	 */
	private static byte[] base64Alphabet = new byte[255];
	static
	{
		int i;
		for (i = 0; i < 255; i++)
		{
			base64Alphabet[i] = -1;
		}
		for (i = 'Z'; i >= 'A'; i--)
		{
			base64Alphabet[i] = (byte) (i - 'A');
		}
		for (i = 'z'; i >= 'a'; i--)
		{
			base64Alphabet[i] = (byte) (i - 'a' + 26);
		}
		for (i = '9'; i >= '0'; i--)
		{
			base64Alphabet[i] = (byte) (i - '0' + 52);
		}
		base64Alphabet['+'] = 62;
		base64Alphabet['/'] = 63;
	}

	/**
	 * '=' counts as valid so that padding survives filtering. A negative byte indexes outside the
	 * table, which throws, and decode then returns null.
	 */
	private static boolean isBase64(byte octet)
	{
		if (octet == '=')
		{
			return true;
		}
		else if (base64Alphabet[octet] == -1)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Encode the specified binary data into base64.
	 * @param binaryData data byte array data
	 * @return encoded data byte array
	 */
	public static byte[] encode(byte binaryData[])
	{
		Class<?> objClass=null;
		byte[] buf = null;
		try
		{
			// The codec is looked up by reflection on every call. If it is missing, the error is
			// printed and null is returned.
			objClass = Class.forName("org.apache.commons.codec.binary.Base64");
			Class<?>[] paramTypes = {byte[].class};
			Method method = objClass.getMethod("encodeBase64", paramTypes);
			buf = (byte[])method.invoke(objClass,new Object[] {binaryData});
		} catch (Exception e)
		{
			e.printStackTrace();
			;
		}
		return buf;
	}
	
	/**
	 * Decode data from base64 format
	 * @param base64Data base64Data encoded byte array data
	 * @return decoded data byte array
	 */

	public static byte[] decode(byte base64Data[])
	{
		Class<?> objClass=null;
		byte[] buf = null;
		int filteredLength =0;
		try
		{
			objClass = Class.forName("org.apache.commons.codec.binary.Base64");
			Class<?>[] paramTypes = {byte[].class};		
			// Bytes outside the alphabet, such as line breaks, are skipped. The array keeps the
			// input length, with unused zero bytes at the end.
			byte[] filteredData = new byte[base64Data.length];
			for(int i = 0 ; i < base64Data.length ; i++){
				if(isBase64(base64Data[i])){
					filteredData[filteredLength++] = base64Data[i];					
				}
			}
			int paddingCount =0;
			// count '=' among the last four kept characters
			if(filteredData.length % 4 == 0 && filteredLength >= 4){
				for(int i = 0 ; i < 4 ; i++){
					if(filteredData[filteredLength - (i +1)] == '='){
						paddingCount++;
					}
				}					
			}
			// a block made only of padding is zeroed out
			if(paddingCount == 4){
				filteredData[filteredLength - 4] = 0;
				filteredData[filteredLength - 3] = 0;
				filteredData[filteredLength - 2] = 0;
				filteredData[filteredLength - 1] = 0;
			}
			Method method = objClass.getMethod("decodeBase64", paramTypes);
			buf = (byte[])method.invoke(objClass,new Object[] {filteredData});
		} catch (Exception e)
		{
			e.printStackTrace();
			;
		}
		return buf;
	}
}
