package com.teldato.v2.base.web.remind.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * reminderType is a plain String and agreement a Boolean wrapper, so both may be null, unlike
 * UserReminderConfigDTO.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class UserReminderDTO implements Serializable {


	private static final long serialVersionUID = -7597731579471903575L;

	private String reminderType;
	private Boolean agreement;
	private Date regDateTime;
	private Date attendanceDateTime;

	public String getReminderType() {
		return reminderType;
	}

	public void setReminderType(String reminderType) {
		this.reminderType = reminderType;
	}

	/**
	 * Returns null when unset, so unboxing it directly in a condition throws NullPointerException.
	 * Jackson does not take an is-getter of a Boolean wrapper by itself, hence the annotation.
	 */
	@JsonProperty("agreement")
	public Boolean isAgreement() {
		return agreement;
	}

	public void setAgreement(Boolean agreement) {
		this.agreement = agreement;
	}

	public Date getRegDateTime() {
		return regDateTime;
	}

	public void setRegDateTime(Date regDateTime) {
		this.regDateTime = regDateTime;
	}

	public Date getAttendanceDateTime() {
		return attendanceDateTime;
	}

	public void setAttendanceDateTime(Date attendanceDateTime) {
		this.attendanceDateTime = attendanceDateTime;
	}
}
