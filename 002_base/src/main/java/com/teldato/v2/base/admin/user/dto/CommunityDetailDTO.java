/*
 * Holds a total count with lists of history and user entries as a serializable bean.
 */
package com.teldato.v2.base.admin.user.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Jackson skips JSON properties that have no matching field instead of throwing, so extra input
 * fields do not break deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityDetailDTO implements Serializable {

	private static final long serialVersionUID = -3694912092244893226L;
	/**
	 * Boxed, so null means no count was given; it is stored apart from the lists and need not
	 * equal either list's size.
	 */
	private Long totalCount;
	private List<CommunityHistoryDTO> histories;
	private List<CommunityUserDTO> users;

	public Long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	public List<CommunityHistoryDTO> getHistories() {
		return histories;
	}

	public void setHistories(List<CommunityHistoryDTO> histories) {
		this.histories = histories;
	}

	public List<CommunityUserDTO> getUsers() {
		return users;
	}

	public void setUsers(List<CommunityUserDTO> users) {
		this.users = users;
	}

	@Override
	public String toString() {
		// Renders totalCount and histories, each history through List.toString and its own
		// toString.
		return "CommunityDetailDTO{" + "totalCount=" + totalCount + ", histories=" + histories + '}';
	}
}
