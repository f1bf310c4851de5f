/*
 * Holds one export option for a column, either EXCLUDE or MASK, paired with a channel type code
 * and a download type.
 */
package com.teldato.v2.base.rest.dto;

import com.teldato.v2.base.web.gdpr.enumeration.GdprChannelTypeCode;
import com.teldato.v2.base.web.gdpr.enumeration.GdprType;

public class GdprExportColumnOptionDTO {

	private OPTION option;
	private GdprChannelTypeCode channelTypeCode;
	private GdprType.DownloadType downloadType;

	public enum OPTION {
		EXCLUDE,
		MASK
	}

	/**
	 * There is no no-argument constructor, so each instance is built with all three values, and
	 * any of them may be null.
	 */
	public GdprExportColumnOptionDTO(OPTION option, GdprChannelTypeCode channelTypeCode, GdprType.DownloadType downloadType) {
		this.option = option;
		this.channelTypeCode = channelTypeCode;
		this.downloadType = downloadType;
	}

	public OPTION getOption() {
		return option;
	}

	public void setOption(OPTION option) {
		this.option = option;
	}

	public GdprChannelTypeCode getChannelTypeCode() {
		return channelTypeCode;
	}

	public void setChannelTypeCode(GdprChannelTypeCode channelTypeCode) {
		this.channelTypeCode = channelTypeCode;
	}

	public GdprType.DownloadType getDownloadType() {
		return downloadType;
	}

	public void setDownloadType(GdprType.DownloadType downloadType) {
		this.downloadType = downloadType;
	}
}
