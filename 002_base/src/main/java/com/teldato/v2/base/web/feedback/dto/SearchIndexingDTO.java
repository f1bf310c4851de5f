/*
 * Bundles a list of numeric feedback ids and a list of hashed ids with a SearchIndexingType naming
 * the operation, as one Serializable object. Setters store the given list reference without
 * copying it.
 */
package com.teldato.v2.base.web.feedback.dto;

import com.teldato.v2.base.web.feedback.enumeration.SearchIndexingType;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if the List objects set here are themselves serializable.
 */
public class SearchIndexingDTO implements Serializable {
	private List<Long> fbIdList;
	private List<String> fbHashIdList;

	private SearchIndexingType type;

	public List<Long> getFbIdList() {
		return fbIdList;
	}

	public void setFbIdList(List<Long> fbIdList) {
		this.fbIdList = fbIdList;
	}

	public List<String> getFbHashIdList() {
		return fbHashIdList;
	}

	public void setFbHashIdList(List<String> fbHashIdList) {
		this.fbHashIdList = fbHashIdList;
	}

	public SearchIndexingType getType() {
		return type;
	}

	public void setType(SearchIndexingType type) {
		this.type = type;
	}
}
