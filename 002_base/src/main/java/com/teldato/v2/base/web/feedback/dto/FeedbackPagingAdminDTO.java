/*
 * Describes one page of admin feedback results: the rows of that page, the overall totals and the
 * application, branch and category lists offered alongside, all stored as given without
 * computation.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.List;

public class FeedbackPagingAdminDTO {
	/**
	 * Neither total is derived here or checked against the other or against the page's list size;
	 * the caller sets both, so they stay 0 until set.
	 */
	private long totalCount;
	private int totalPage;
	
	/**
	 * Despite the singular name this is the list of rows for the current page.
	 */
	private List<FeedbackAdminDTO> feedbackAdminDTO;
	
	private List<FeedbackApplicationDTO> serviceApplicationList;
	private List<FeedbackBranchDTO> branchDTOList;
	private List<FeedbackCategoryDTO> categoryDTOList;

	public FeedbackPagingAdminDTO() {
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public List<FeedbackAdminDTO> getFeedbackAdminDTO() {
		return feedbackAdminDTO;
	}

	public void setFeedbackAdminDTO(List<FeedbackAdminDTO> feedbackAdminDTO) {
		this.feedbackAdminDTO = feedbackAdminDTO;
	}

	public List<FeedbackApplicationDTO> getServiceApplicationList() {
		return serviceApplicationList;
	}

	public void setServiceApplicationList(List<FeedbackApplicationDTO> serviceApplicationList) {
		this.serviceApplicationList = serviceApplicationList;
	}

	public List<FeedbackBranchDTO> getBranchDTOList() {
		return branchDTOList;
	}

	public void setBranchDTOList(List<FeedbackBranchDTO> branchDTOList) {
		this.branchDTOList = branchDTOList;
	}

	public List<FeedbackCategoryDTO> getCategoryDTOList() {
		return categoryDTOList;
	}

	public void setCategoryDTOList(List<FeedbackCategoryDTO> categoryDTOList) {
		this.categoryDTOList = categoryDTOList;
	}
}
