/*
 * Holds a total count and a list of posts, each kept as a plain key-to-value map; JSON keys with
 * no matching property are ignored on read.
 */
package com.teldato.v2.external.community.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityPostListDTO implements Serializable {

	private static final long serialVersionUID = -4511273625180943372L;

	private int totalCount;

	/**
	 * Posts stay as untyped maps, so any field of a post survives reading without a matching
	 * class.
	 */
	private List<Map<String, Object>> items;

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<Map<String, Object>> getItems() {
		return items;
	}

	public void setItems(List<Map<String, Object>> items) {
		this.items = items;
	}

}
