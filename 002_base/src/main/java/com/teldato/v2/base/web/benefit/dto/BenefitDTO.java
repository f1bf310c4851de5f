/*
 * Pairs a user record and a device record in one serializable object; each part is a plain
 * reference that stays null until its setter is called.
 */
package com.teldato.v2.base.web.benefit.dto;

import java.io.Serializable;

public class BenefitDTO implements Serializable {
	private static final long serialVersionUID = 309067815207936885L;

	private BenefitUserDTO user;
	private BenefitDeviceDTO device;

	public BenefitUserDTO getUser() {
		return user;
	}

	public void setUser(BenefitUserDTO user) {
		this.user = user;
	}

	public BenefitDeviceDTO getDevice() {
		return device;
	}

	public void setDevice(BenefitDeviceDTO device) {
		this.device = device;
	}
}
