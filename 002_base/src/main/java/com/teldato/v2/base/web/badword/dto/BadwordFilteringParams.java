/*
 * Pairs a text with a set of locale strings as input for bad-word filtering. The no-argument
 * constructor leaves both null until the setters are called.
 */
package com.teldato.v2.base.web.badword.dto;

import java.util.Set;

public class BadwordFilteringParams {

	private String text;

	private Set<String> localeSet;

	public BadwordFilteringParams() {
		this.text = null;
		this.localeSet = null;
	}

	public BadwordFilteringParams(String text, Set<String> localeSet) {
		this.text = text;
		this.localeSet = localeSet;
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Set<String> getLocaleSet() {
		return localeSet;
	}

	public void setLocaleSet(Set<String> localeSet) {
		this.localeSet = localeSet;
	}

}
