package com.teldato.v2.base.admin.user.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One community user entry. Jackson skips unknown JSON properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityUserDTO implements Serializable {
	private static final long serialVersionUID = 5790917336861770320L;
}
