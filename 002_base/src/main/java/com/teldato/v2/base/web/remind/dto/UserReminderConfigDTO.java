/*
 * Records a reminder type, an agreement flag and a registration time, leaving null or empty fields
 * out of JSON.
 */
package com.teldato.v2.base.web.remind.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.teldato.v2.base.web.remind.enumeration.UserReminderType;

import java.io.Serializable;
import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class UserReminderConfigDTO implements Serializable{

	private static final long serialVersionUID = 7394379127021742958L;
	private UserReminderType type;
	/**
	 * Primitive boolean, so it reads false until set and, unlike type and regDateTime, can never
	 * be null.
	 */
	private boolean agreement;
	private Date regDateTime;

	public UserReminderType getType() {
		return type;
	}

	public void setType(UserReminderType type) {
		this.type = type;
	}

	public boolean isAgreement() {
		return agreement;
	}

	public void setAgreement(boolean agreement) {
		this.agreement = agreement;
	}

	public Date getRegDateTime() {
		return regDateTime;
	}

	public void setRegDateTime(Date regDateTime) {
		this.regDateTime = regDateTime;
	}
}
