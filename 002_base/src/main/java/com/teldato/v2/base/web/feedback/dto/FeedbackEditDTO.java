/*
 * Pairs a FeedbackEditInfoDTO with a plmStatus string; both fields are package-private, so
 * same-package code may bypass the accessors.
 */
package com.teldato.v2.base.web.feedback.dto;

public class FeedbackEditDTO {

	FeedbackEditInfoDTO feedbackEditInfoDTO;
	String plmStatus;

	public FeedbackEditInfoDTO getFeedbackEditInfoDTO() {
		return feedbackEditInfoDTO;
	}

	public void setFeedbackEditInfoDTO(FeedbackEditInfoDTO feedbackEditInfoDTO) {
		this.feedbackEditInfoDTO = feedbackEditInfoDTO;
	}

	public String getPlmStatus() {
		return plmStatus;
	}

	public void setPlmStatus(String plmStatus) {
		this.plmStatus = plmStatus;
	}

}
