/*
 * Detail part of the community home response: a new-badge count and a nested post list, with
 * unknown JSON properties ignored when reading.
 */
package com.teldato.v2.external.community.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityHomeDetailDTO implements Serializable {

	private static final long serialVersionUID = 2772378905077900527L;

	/**
	 * Stays 0 when the response omits it, because it is a primitive int.
	 */
	private int newBadgeCount;

	private CommunityPostListDTO posts;

	public int getNewBadgeCount() {
		return newBadgeCount;
	}

	public void setNewBadgeCount(int newBadgeCount) {
		this.newBadgeCount = newBadgeCount;
	}

	public CommunityPostListDTO getPosts() {
		return posts;
	}

	public void setPosts(CommunityPostListDTO posts) {
		this.posts = posts;
	}

}
