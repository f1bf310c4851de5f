/*
 * Holds one group device record for FOTA and renders it as flat XML, with one child element for
 * each declared field. The constructor normalizes the raw address by its type and puts IMEI: or
 * MEID: in front of it.
 */
package com.teldato.v2.external.fota.dto;

import com.teldato.v2.external.fota.enumeration.FotaImeiType;

import java.lang.reflect.Field;

/**
 * In order to decide the device property, model name and customer code are required.
 */
public class GroupDeviceVO
{
	private String devicePhysicalAddressText; // IMEI or MEID, marked by an "IMEI:" / "MEID:" prefix
	private String groupName;
	private String deviceModelname;
	private String customerCode;

	/**
	 * A null fotaImeiType leaves the address null, and a null helper result becomes the text
	 * IMEI:null or MEID:null through string concatenation.
	 */
	public GroupDeviceVO(String imei, String groupName, String deviceModelName, String customerCode, FotaImeiType fotaImeiType){
		if (fotaImeiType == FotaImeiType.IMEI){
			this.devicePhysicalAddressText = "IMEI:" + getIMEI(imei);
		}else if (fotaImeiType == FotaImeiType.MEID) {
			this.devicePhysicalAddressText = "MEID:" + getMEID(imei);
		}
		this.groupName = groupName;
		this.deviceModelname = deviceModelName;
		this.customerCode = customerCode;
	}

	/**
	 * Keeps the first 14 characters; null or shorter input gives null.
	 */
	private String getMEID(String imei){
		if(imei != null && !imei.isEmpty() && imei.length() >= 14)
			return imei.substring(0,14);
		else
			return null;
	}

	/**
	 * Only a 14-character value gets a check digit; values of other lengths pass through
	 * unchanged.
	 */
	private String getIMEI(String imei){
		if(imei.length() == 14){
			imei = convertToImei(imei);
		}
		return imei;
	}

	// appends the Luhn check digit to a 14-digit value
	private String convertToImei(String meid){
		int dg;
		char[] imei = new char[15];
		int sum = 0;

		meid.getChars(0, 14, imei, 0);

		// Digits at odd indexes are doubled, and a two-digit product is reduced to the sum of its
		// digits, so 6 gives 12 and then 3; any character from A to F gives null.
		for (int i = 0; i < 14; ++i) {
			if (imei[i] >= 'A' && imei[i] <= 'F') return null;
			dg = imei[i] - '0';
			if (i % 2 != 0) {
				dg *= 2;
				if (dg >= 10) dg = (1 + (dg % 10));
			}
			sum += dg;
		}

		// Example: 10000000000000 sums to 1, so cd is 9 and the result is 100000000000009; a sum
		// ending in 0 gives 0, not 10.
		int cd = 10 - ((sum % 10) != 0 ? (sum % 10) : 10);
		imei[14] = (char)(cd + '0');

		return new String(imei);
	}

	public String toXmlString() {
		String xmlString = "";

		String className = getClass().getSimpleName();

		try {
			xmlString = "<" + className + ">";

			for (Field field : getClass().getDeclaredFields()) {
				// Private fields can be read here because the reflective access comes from this
				// class itself; a null value is written as the text null.
				xmlString += "<" + field.getName() + ">" + escapeXml(field.get(this)) + "</" + field.getName() + ">";
			}

			xmlString += "</" + className + ">";
		} catch (IllegalAccessException e) { }

		return xmlString;
	}

	private static String escapeXml(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public String getDevicePhysicalAddressText() {
		return devicePhysicalAddressText;
	}

	public void setDevicePhysicalAddressText(String devicePhysicalAddressText) {
		this.devicePhysicalAddressText = devicePhysicalAddressText;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getDeviceModelname() {
		return deviceModelname;
	}

	public void setDeviceModelname(String deviceModelname) {
		this.deviceModelname = deviceModelname;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}
}
