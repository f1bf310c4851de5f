/*
 * Wraps one List of String under mktNames.
 */
package com.teldato.v2.base.admin.contents.dto;

import java.util.List;

public class MktNameDTO {
	
	/**
	 * Package-private, so same-package code can read or replace the list without the accessors.
	 */
	List<String> mktNames;

	public List<String> getMktNames() {
		return mktNames;
	}

	public void setMktNames(List<String> mktNames) {
		this.mktNames = mktNames;
	}
	
	

}
