/*
 * Bundles a list of untyped rows with the application, branch, category and internal category
 * lists that go with them, as a mutable bean with plain accessors.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.List;

public class FeedbackExcelDataDTO {
	/**
	 * Each row is an Object array whose length, column order and element types are fixed only by
	 * the code that fills it; readers must index and cast each element to match, and a mismatch
	 * surfaces as a ClassCastException or ArrayIndexOutOfBoundsException at read time.
	 */
	private List<Object[]> fbExcelArray;
	private List<FeedbackApplicationDTO> serviceApplicationList;
	private List<FeedbackBranchDTO> branchDTOList;
	private List<FeedbackCategoryDTO> categoryDTOList;
	private List<FeedbackCategoryDTO> internalCategoryDTOList;

	public List<Object[]> getFbExcelArray() {
		return fbExcelArray;
	}

	public void setFbExcelArray(List<Object[]> fbExcelArray) {
		this.fbExcelArray = fbExcelArray;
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

	public List<FeedbackCategoryDTO> getInternalCategoryDTOList() {
		return internalCategoryDTOList;
	}

	public void setInternalCategoryDTOList(List<FeedbackCategoryDTO> internalCategoryDTOList) {
		this.internalCategoryDTOList = internalCategoryDTOList;
	}
}
