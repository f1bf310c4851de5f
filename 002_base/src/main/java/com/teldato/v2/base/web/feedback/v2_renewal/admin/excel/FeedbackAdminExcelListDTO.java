/*
 * Bundles the export rows with three lookup maps from numeric code to display name. The class only
 * holds them, so any replacement of codes by names happens in whatever code reads this object.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.admin.excel;

import java.util.List;
import java.util.Map;

public class FeedbackAdminExcelListDTO {

	private List<FeedbackAdminExcelDTO> excelDTOList;

	// 코드 id 값을 이름 값으로 치환하기 위해 처리
	private Map<Long, String> branchMap;
	/**
	 * Keys are Long, so a lookup with an int or Integer key boxes to Integer, never equals a Long
	 * key and returns null. Convert to long before calling get on any of these maps.
	 */
	private Map<Long, String> categoryMap;
	private Map<Long, String> internalCategoryMap;

	public List<FeedbackAdminExcelDTO> getExcelDTOList() {
		return excelDTOList;
	}

	public void setExcelDTOList(List<FeedbackAdminExcelDTO> excelDTOList) {
		this.excelDTOList = excelDTOList;
	}

	public Map<Long, String> getBranchMap() {
		return branchMap;
	}

	public void setBranchMap(Map<Long, String> branchMap) {
		this.branchMap = branchMap;
	}

	public Map<Long, String> getCategoryMap() {
		return categoryMap;
	}

	public void setCategoryMap(Map<Long, String> categoryMap) {
		this.categoryMap = categoryMap;
	}

	public Map<Long, String> getInternalCategoryMap() {
		return internalCategoryMap;
	}

	public void setInternalCategoryMap(Map<Long, String> internalCategoryMap) {
		this.internalCategoryMap = internalCategoryMap;
	}
}
