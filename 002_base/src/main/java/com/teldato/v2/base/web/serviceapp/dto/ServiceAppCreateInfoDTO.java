/*
 * Carries the log type list and the category list together as one object, with plain accessors and
 * no checks.
 */
package com.teldato.v2.base.web.serviceapp.dto;

import com.teldato.v2.base.web.category.dto.CategoryBasicAdminDTO;
import com.teldato.v2.base.web.logtype.dto.LogTypeAdminDTO;

import java.util.List;

public class ServiceAppCreateInfoDTO {

	/**
	 * The setters store each list by reference, so later changes the caller makes to its list show
	 * through the getters.
	 */
	private List<LogTypeAdminDTO> logTypeList;
	private List<CategoryBasicAdminDTO> categoryList;

	public List<LogTypeAdminDTO> getLogTypeList() {
		return logTypeList;
	}

	public void setLogTypeList(List<LogTypeAdminDTO> logTypeList) {
		this.logTypeList = logTypeList;
	}

	public List<CategoryBasicAdminDTO> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<CategoryBasicAdminDTO> categoryList) {
		this.categoryList = categoryList;
	}
}
