/*
 * Admin view of one tester's enrolment in a project. It holds ids, member and device identifiers,
 * a deleted flag and a fota status string, along with the join and withdraw dates and the dates
 * and error messages of the fota register and delete steps. It is a plain bean with a no-arg
 * constructor and a nine-argument constructor, and neither constructor sets projectId.
 */
package com.teldato.v2.base.web.beta.dto;

import java.util.Date;

public class BetaTesterProjectAdminDTO {
	private Long projectId;
	private Long testerProjectId;
	private String samsungAccount;
	private String membersId;
	private String guid;
	private String serialNumber;
	private String imei;
	private String deviceModel;
	private String csc;
	/**
	 * This is a primitive boolean, so it reads false until set.
	 */
	private boolean deleted;
	/**
	 * Kept as free text, so no set of valid statuses is enforced here.
	 */
	private String fotaStatus;
	/**
	 * Spelled out as java.util.Date, while the accessors use the imported Date, which is the same
	 * class.
	 */
	private java.util.Date joinDt;
	private java.util.Date fotaRegDt;
	/**
	 * Paired with fotaRegDt, but this class does not require either one to be set when the other
	 * is.
	 */
	private String fotaRegErrorMessage;
	private java.util.Date withdrawDt;
	private java.util.Date fotaDelDt;
	/**
	 * Paired with fotaDelDt in the same loose way as the register pair above.
	 */
	private String fotaDelErrorMessage;

	/**
	 * Leaves all references null and deleted false.
	 */
	public BetaTesterProjectAdminDTO() {
	}

	/**
	 * Fills the nine listed fields in an order that differs from the field declarations, with guid
	 * last. The other eight fields, including projectId and every date and error message, stay
	 * null until their setters are called.
	 */
	public BetaTesterProjectAdminDTO(
		Long testerProjectId, String membersId,
		String serialNumber, String imei, String deviceModel, String csc,
		boolean deleted, String fotaStatus, String guid) {
		this.testerProjectId = testerProjectId;
		this.membersId = membersId;
		this.serialNumber = serialNumber;
		this.imei = imei;
		this.deviceModel = deviceModel;
		this.csc = csc;
		this.deleted = deleted;
		this.fotaStatus = fotaStatus;
		this.guid = guid;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getTesterProjectId() {
		return testerProjectId;
	}

	public void setTesterProjectId(Long testerProjectId) {
		this.testerProjectId = testerProjectId;
	}

	public String getSamsungAccount() {
		return samsungAccount;
	}

	public void setSamsungAccount(String samsungAccount) {
		this.samsungAccount = samsungAccount;
	}

	public String getMembersId() {
		return membersId;
	}

	public void setMembersId(String membersId) {
		this.membersId = membersId;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getCsc() {
		return csc;
	}

	public void setCsc(String csc) {
		this.csc = csc;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public String getFotaStatus() {
		return fotaStatus;
	}

	public void setFotaStatus(String fotaStatus) {
		this.fotaStatus = fotaStatus;
	}

	public Date getJoinDt() {
		return joinDt;
	}

	public void setJoinDt(Date joinDt) {
		this.joinDt = joinDt;
	}

	public Date getFotaRegDt() {
		return fotaRegDt;
	}

	public void setFotaRegDt(Date fotaRegDt) {
		this.fotaRegDt = fotaRegDt;
	}

	public String getFotaRegErrorMessage() {
		return fotaRegErrorMessage;
	}

	public void setFotaRegErrorMessage(String fotaRegErrorMessage) {
		this.fotaRegErrorMessage = fotaRegErrorMessage;
	}

	public Date getWithdrawDt() {
		return withdrawDt;
	}

	public void setWithdrawDt(Date withdrawDt) {
		this.withdrawDt = withdrawDt;
	}

	public Date getFotaDelDt() {
		return fotaDelDt;
	}

	public void setFotaDelDt(Date fotaDelDt) {
		this.fotaDelDt = fotaDelDt;
	}

	public String getFotaDelErrorMessage() {
		return fotaDelErrorMessage;
	}

	public void setFotaDelErrorMessage(String fotaDelErrorMessage) {
		this.fotaDelErrorMessage = fotaDelErrorMessage;
	}
}
