package com.teldato.v2.base.admin.user.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One community history entry of a user. Jackson skips unknown JSON properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityHistoryDTO implements Serializable {
	private static final long serialVersionUID = -2370659384377178185L;
}
