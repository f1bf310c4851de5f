/*
 * Describes one target of a beta project: carrier and device group ids, a model name, a tester
 * limit, fota and imei type codes, a modification time and whether joining is allowed. It can be
 * built empty and filled through setters, or set all at once through the full constructor.
 */
package com.teldato.v2.base.web.beta.dto;

import java.util.Date;

public class BetaProjectTargetDTO {
	/**
	 * This is a boxed Long, as is deviceGroup, so a missing id is null rather than 0.
	 */
	private Long carrier;
	private Long deviceGroup;
	private String model;
	private int limitTester;
	private int fotaType;
	private int imeiType;
	private java.util.Date mdfDatetime;
	private boolean allowToJoin;

	/**
	 * Leaves every field at its default: null for the references, 0 for the three ints and false
	 * for allowToJoin.
	 */
	public BetaProjectTargetDTO() {
	}

	/**
	 * Takes all eight fields in declaration order and assigns them as given, with no range check
	 * on limitTester or the type codes.
	 */
	public BetaProjectTargetDTO(
			Long carrier, Long deviceGroup, String model, int limitTester,
			int fotaType, int imeiType, java.util.Date mdfDatetime, boolean allowToJoin) {
		this.carrier = carrier;
		this.deviceGroup = deviceGroup;
		this.model = model;
		this.limitTester = limitTester;
		this.fotaType = fotaType;
		this.imeiType = imeiType;
		this.mdfDatetime = mdfDatetime;
		this.allowToJoin = allowToJoin;
	}

	public Long getCarrier() {
		return carrier;
	}

	public void setCarrier(Long carrier) {
		this.carrier = carrier;
	}

	public Long getDeviceGroup() {
		return deviceGroup;
	}

	public void setDeviceGroup(Long deviceGroup) {
		this.deviceGroup = deviceGroup;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public int getLimitTester() {
		return limitTester;
	}

	public void setLimitTester(int limitTester) {
		this.limitTester = limitTester;
	}

	public int getFotaType() {
		return fotaType;
	}

	public void setFotaType(int fotaType) {
		this.fotaType = fotaType;
	}

	public int getImeiType() {
		return imeiType;
	}

	public void setImeiType(int imeiType) {
		this.imeiType = imeiType;
	}

	public Date getMdfDatetime() {
		return mdfDatetime;
	}

	public void setMdfDatetime(Date mdfDatetime) {
		this.mdfDatetime = mdfDatetime;
	}

	public boolean isAllowToJoin() {
		return allowToJoin;
	}

	public void setAllowToJoin(boolean allowToJoin) {
		this.allowToJoin = allowToJoin;
	}
}
