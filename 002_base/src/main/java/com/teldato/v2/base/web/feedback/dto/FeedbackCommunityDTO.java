/*
 * Carries one community record as a mutable bean: every field is set and read through its own
 * plain getter and setter, with no checks, conversion or derived state, so the object holds
 * exactly what the caller last stored.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.Date;

public class FeedbackCommunityDTO {
	private Long communityId;
	private String plmTitle;
	private String plmProblem;
	private String plmAnswer;
	private String product;
	/**
	 * Primitive int, so an unset projectId reads as 0, while the boxed communityId reads as null;
	 * callers cannot tell a real 0 from a missing project.
	 */
	private int projectId;
	private String countryCode;
	private String plmId;
	/**
	 * The setter stores and the getter returns the same Date instance, so changing that Date later
	 * also changes what this object reports.
	 */
	private Date plmDate;
	private String plmUrl;
	private String resolution;
	private String plmStatus;
	
	public Long getCommunityId() {
		return communityId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public String getPlmAnswer() {
		return plmAnswer;
	}
	public void setPlmAnswer(String plmAnswer) {
		this.plmAnswer = plmAnswer;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public int getProjectId() {
		return projectId;
	}
	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getPlmId() {
		return plmId;
	}
	public void setPlmId(String plmId) {
		this.plmId = plmId;
	}
	public Date getPlmDate() {
		return plmDate;
	}
	public void setPlmDate(Date plmDate) {
		this.plmDate = plmDate;
	}
	public String getPlmUrl() {
		return plmUrl;
	}
	public void setPlmUrl(String plmUrl) {
		this.plmUrl = plmUrl;
	}
	public String getResolution() {
		return resolution;
	}
	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
	public String getPlmStatus() {
		return plmStatus;
	}
	public void setPlmStatus(String plmStatus) {
		this.plmStatus = plmStatus;
	}
	public String getPlmTitle() {
		return plmTitle;
	}
	public void setPlmTitle(String plmTitle) {
		this.plmTitle = plmTitle;
	}
	public String getPlmProblem() {
		return plmProblem;
	}
	public void setPlmProblem(String plmProblem) {
		this.plmProblem = plmProblem;
	}
}
