/*
 * Holds five values in mutable fields with plain getters and setters and no validation; all are
 * object types, so each one starts as null until set.
 */
package com.teldato.v2.base.web.feedback.dto;

public class FeedbackUserDTO {

	private String membersId;

	private Long branchId;

	private String languageCode;

	private String guid;

	/**
	 * Integer rather than int, so null can stand for no rating; FeedbackSolrDTO stores rating as
	 * an int and cannot take null.
	 */
	private Integer rating;

	public String getMembersId() {
		return membersId;
	}

	public void setMembersId(String membersId) {
		this.membersId = membersId;
	}

	public Long getBranchId() {
		return branchId;
	}

	public void setBranchId(Long branchId) {
		this.branchId = branchId;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
	
	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public Integer getRating() {
		return rating;
	}

	public void setRating(Integer rating) {
		this.rating = rating;
	}
}
