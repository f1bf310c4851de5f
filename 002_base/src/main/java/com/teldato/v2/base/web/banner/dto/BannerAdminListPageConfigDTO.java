/*
 * Bundles the option lists for a banner list page, covering status, subscriber, content type and
 * search choices, plus an editable flag. The empty constructor leaves every field null until its
 * setter runs.
 */
package com.teldato.v2.base.web.banner.dto;

import com.teldato.v2.base.web.common.dto.OptionDTO;

import java.util.List;

public class BannerAdminListPageConfigDTO {

	private List<OptionDTO> statusOptions;

	private List<OptionDTO> subscriberOptions;

	private List<OptionDTO> contentTypes;

	private List<OptionDTO> searchOptions;

	private Boolean editable;

	public BannerAdminListPageConfigDTO() {}


	public List<OptionDTO> getStatusOptions() {
		return statusOptions;
	}

	public void setStatusOptions(List<OptionDTO> statusOptions) {
		this.statusOptions = statusOptions;
	}

	public List<OptionDTO> getSubscriberOptions() {
		return subscriberOptions;
	}

	public void setSubscriberOptions(List<OptionDTO> subscriberOptions) {
		this.subscriberOptions = subscriberOptions;
	}

	public List<OptionDTO> getContentTypes() {
		return contentTypes;
	}

	/**
	 * Returns this, unlike the other setters, so content types can be set in a chain such as new
	 * BannerAdminListPageConfigDTO().setContentTypes(list).
	 */
	public BannerAdminListPageConfigDTO setContentTypes(List<OptionDTO> contentTypes) {
		this.contentTypes = contentTypes;

		return this;
	}

	public List<OptionDTO> getSearchOptions() {
		return searchOptions;
	}

	public void setSearchOptions(List<OptionDTO> searchOptions) {
		this.searchOptions = searchOptions;
	}

	public Boolean getEditable() {
		return editable;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

}
