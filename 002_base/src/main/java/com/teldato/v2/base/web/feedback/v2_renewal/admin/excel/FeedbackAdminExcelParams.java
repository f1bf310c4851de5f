/*
 * Carries the filters and paging values for a feedback export request and turns them into a
 * request URI. Filter values are filled through the accessors. getRequestURI then appends each
 * one, together with the inherited page and size, as a query parameter on a base URL. Primitive
 * filters default to 0, branchId may stay null, and the sort order defaults to descending.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.admin.excel;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class FeedbackAdminExcelParams extends PagingParams {

	private String mainType;
	private String subType;
	/**
	 * An unset int goes out as 0, for example betaProjectId=0, while the Long branchId stays null
	 * until set.
	 */
	private int betaProjectId;
	private Long branchId;
	/**
	 * The field starts as "desc", so a request that never sets it still sends fbIdSort=desc.
	 */
	private String fbIdSort = "desc";

	private int exportCategoryId;
	private String startDateTime;
	private String endDateTime;
	private int tzOffset;
	private String region;

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public int getBetaProjectId() {
		return betaProjectId;
	}

	public void setBetaProjectId(int betaProjectId) {
		this.betaProjectId = betaProjectId;
	}

	public Long getBranchId() {
		return branchId;
	}

	public void setBranchId(Long branchId) {
		this.branchId = branchId;
	}

	public String getFbIdSort() {
		return fbIdSort;
	}

	public void setFbIdSort(String fbIdSort) {
		this.fbIdSort = fbIdSort;
	}

	public int getExportCategoryId() {
		return exportCategoryId;
	}

	public void setExportCategoryId(int exportCategoryId) {
		this.exportCategoryId = exportCategoryId;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public int getTzOffset() {
		return tzOffset;
	}

	public void setTzOffset(int tzOffset) {
		this.tzOffset = tzOffset;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	@Override
	public URI getRequestURI(String baseUri) {

		// fromHttpUrl expects an absolute http or https URL and throws IllegalArgumentException
		// otherwise. Every parameter is added whether or not it has a value. encode() then
		// percent-encodes the components, so a region of "a b" goes out as region=a%20b.
		return UriComponentsBuilder.fromHttpUrl(baseUri)
				.queryParam("page", page)
				.queryParam("size", size)
				.queryParam("betaProjectId", getBetaProjectId())
				.queryParam("branchId", getBranchId())
				.queryParam("mainType", getMainType())
				.queryParam("subType", getSubType())
				.queryParam("fbIdSort", getFbIdSort())
				.queryParam("exportCategoryId", exportCategoryId)
				.queryParam("startDateTime", startDateTime)
				.queryParam("endDateTime", endDateTime)
				.queryParam("tzOffset", tzOffset)
				.queryParam("region", region)
				.build().encode().toUri();

	}
}
