/*
 * Extends the shared paging parameters with feedback filter, search, date, category, region and
 * sort fields, and turns all of them into a request URI whose query string carries every field
 * under a fixed parameter name.
 */
package com.teldato.v2.base.web.feedback.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class FeedbackPagingParams extends PagingParams {
	// 필터
	private Long branchId;
	private String status;
	private String plmStatus;
	private String appId;
	// 검색
	private String searchType;
	private String searchField;

	private int betaProjectId;

	private String startDate;
	private String endDate;
	private Long categoryId;
	private String region;

	private String sortOrder;

	public FeedbackPagingParams() {
	}
	public FeedbackPagingParams(int page, int size, Long branchId, String status, String plmStatus, String appId, String searchType
	, String searchField, int betaProjectId, String startDate, String endDate, Long categoryId, String region, String sortOrder) {
		// page and size are inherited fields, assigned directly after the superclass constructor
		// runs.
		super();
		this.page = page;
		this.size = size;

		this.branchId = branchId;
		this.status = status;
		this.plmStatus = plmStatus;
		this.appId = appId;
		this.searchType = searchType;
		this.searchField = searchField;

		this.betaProjectId = betaProjectId;
		this.startDate = startDate;
		this.endDate = endDate;
		this.categoryId = categoryId;
		this.region = region;

		this.sortOrder = sortOrder;
	}

	@Override
	public URI getRequestURI(String baseUri) {
		// fromHttpUrl expects an http or https base; the paging fields go out as p and n,
		// betaProjectId as a primitive is always sent (0 when unset), and encode() percent-escapes
		// values, so a searchField of a b is sent as a%20b.
		return UriComponentsBuilder.fromHttpUrl(baseUri)
				.queryParam("p", page)
				.queryParam("n", size)
				.queryParam("branchId", branchId)
				.queryParam("status", status)
				.queryParam("plmStatus", plmStatus)
				.queryParam("appId", appId)
				.queryParam("searchType", searchType)
				.queryParam("searchField", searchField)

				.queryParam("betaProjectId", betaProjectId)

				.queryParam("startDate", startDate)
				.queryParam("endDate", endDate)
				.queryParam("categoryId", categoryId)
				.queryParam("region", region)

				.queryParam("sortOrder", sortOrder)
				.build().encode().toUri();
	}
}
