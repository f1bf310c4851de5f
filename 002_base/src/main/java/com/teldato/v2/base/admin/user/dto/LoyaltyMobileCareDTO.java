package com.teldato.v2.base.admin.user.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Mobile care part of a user's loyalty detail. Jackson skips unknown JSON properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyMobileCareDTO implements Serializable {
	private static final long serialVersionUID = -4753071964763081069L;
}
