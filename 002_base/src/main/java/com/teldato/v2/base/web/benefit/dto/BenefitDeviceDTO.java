/*
 * Holds one device's identifiers, model name, three timestamps, a marketing flag, a push id and a
 * csc value as a serializable bean, where every field has a plain getter and setter with no
 * checks.
 */
package com.teldato.v2.base.web.benefit.dto;

import java.io.Serializable;
import java.util.Date;

public class BenefitDeviceDTO implements Serializable {

	/**
	 * These fields have no access modifier, so other classes in this package can read and write
	 * them directly without going through the setters.
	 */
	String serial;
	String imei;
	String modelName;
	Date firstCallDateTime;
	/**
	 * This is a primitive boolean, so an unset flag reads false rather than null.
	 */
	boolean marketing;
	Date registerDateTime;
    String pushId;
	Date agreementDateTime;

	String csc;

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this DTO.
	 */
	public Date getFirstCallDateTime() {
		return firstCallDateTime;
	}

	public void setFirstCallDateTime(Date firstCallDateTime) {
		this.firstCallDateTime = firstCallDateTime;
	}

	public boolean isMarketing() {
		return marketing;
	}

	public void setMarketing(boolean marketing) {
		this.marketing = marketing;
	}

	public Date getRegisterDateTime() {
		return registerDateTime;
	}

	public void setRegisterDateTime(Date registerDateTime) {
		this.registerDateTime = registerDateTime;
	}

    public String getPushId() { return pushId; }

    public void setPushId(String pushId) { this.pushId = pushId; }

    public Date getAgreementDateTime() {
		return agreementDateTime;
	}

	public void setAgreementDateTime(Date agreementDateTime) {
		this.agreementDateTime = agreementDateTime;
	}

	public String getCsc() {
		return csc;
	}

	public void setCsc(String csc) {
		this.csc = csc;
	}
}
