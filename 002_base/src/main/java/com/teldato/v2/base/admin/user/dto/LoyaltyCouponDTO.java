package com.teldato.v2.base.admin.user.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One loyalty coupon of a user. Jackson skips unknown JSON properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyCouponDTO implements Serializable {
	private static final long serialVersionUID = 1095809573502610876L;
}
