package com.teldato.v2.base.admin.user.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One loyalty promotion group of a user. Jackson skips unknown JSON properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyPromotionGroupDTO implements Serializable {
	private static final long serialVersionUID = 3844619778515166925L;
}
