/*
 * Bundles what one reminder push needs for a single member and device: ids, the reminder type, a
 * registration time and a branch. It is filled either through the full constructor or through
 * setters.
 */
package com.teldato.v2.base.web.remind.dto;

import com.teldato.v2.base.web.remind.enumeration.UserReminderType;

import java.io.Serializable;
import java.util.Date;

public class ReminderPushDTO implements Serializable {

	/**
	 * A fixed value keeps Java serialization treating this class as the same version after fields
	 * change; without it the JVM computes one from the class shape.
	 */
	private static final long serialVersionUID = -769932269953635506L;
	private String membersId;
	private String guid;
	private String serialNumber;
	private String fcmId;
	private UserReminderType reminderType;
	private Date regDateTime;
	private Long branchId;

	/**
	 * Lets a mapper create an empty instance and fill it through the setters.
	 */
	public ReminderPushDTO() {}

	/**
	 * Four String arguments come first, so swapping membersId, guid, serialNumber or fcmId at a
	 * call site still compiles and silently mixes the ids.
	 */
	public ReminderPushDTO(String membersId, String guid, String serialNumber, String fcmId, UserReminderType reminderType, Date regDateTime, Long branchId) {
		this.membersId = membersId;
		this.guid = guid;
		this.serialNumber = serialNumber;
		this.fcmId = fcmId;
		this.reminderType = reminderType;
		this.regDateTime = regDateTime;
		this.branchId = branchId;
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

	public String getFcmId() {
		return fcmId;
	}

	public void setFcmId(String fcmId) {
		this.fcmId = fcmId;
	}

	public UserReminderType getReminderType() {
		return reminderType;
	}

	public void setReminderType(UserReminderType reminderType) {
		this.reminderType = reminderType;
	}

	public Date getRegDateTime() {
		return regDateTime;
	}

	public void setRegDateTime(Date regDateTime) {
		this.regDateTime = regDateTime;
	}

	public Long getBranchId() {
		return branchId;
	}

	public void setBranchId(Long branchId) {
		this.branchId = branchId;
	}
}
