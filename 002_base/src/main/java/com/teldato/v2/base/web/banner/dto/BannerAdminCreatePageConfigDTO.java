/*
 * Bundles what a banner creation page needs: option lists for target types and content types,
 * target information, a slot count and an editable flag. The empty constructor leaves every field
 * null.
 */
package com.teldato.v2.base.web.banner.dto;

import com.teldato.v2.base.web.common.dto.OptionDTO;
import com.teldato.v2.base.web.common.dto.target.BannerTargetListAdminDTO;

import java.util.List;

public class BannerAdminCreatePageConfigDTO {

	private List<OptionDTO> targetTypes;

	private List<OptionDTO> contentTypes;

	private BannerTargetListAdminDTO targetInfo;

	private Boolean editable;

	private Long slotCount;

	public BannerAdminCreatePageConfigDTO() {}

	public List<OptionDTO> getTargetTypes() {
		return targetTypes;
	}

	public void setTargetTypes(List<OptionDTO> targetTypes) {
		this.targetTypes = targetTypes;
	}

	public List<OptionDTO> getContentTypes() {
		return contentTypes;
	}

	public void setContentTypes(List<OptionDTO> contentTypes) {
		this.contentTypes = contentTypes;
	}

	public BannerTargetListAdminDTO getTargetInfo() {
		return targetInfo;
	}

	public void setTargetInfo(BannerTargetListAdminDTO targetInfo) {
		this.targetInfo = targetInfo;
	}

	public Boolean getEditable() {
		return editable;
	}

	/**
	 * Returns this, unlike the other setters, so the flag can be chained onto construction, as in
	 * new BannerAdminCreatePageConfigDTO().setEditable(true).
	 */
	public BannerAdminCreatePageConfigDTO setEditable(Boolean editable) {
		this.editable = editable;

		return this;
	}

	public Long getSlotCount() {
		return slotCount;
	}

	public void setSlotCount(Long slotCount) {
		this.slotCount = slotCount;
	}


}
