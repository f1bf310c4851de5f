/*
 * Holds page, size and notice filter values and turns them into a request URI whose query string
 * carries each of them.
 */
package com.teldato.v2.base.web.notice.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class NoticePagingParams extends PagingParams {

	private long branch;
	private String status;
	private String home;
	private String subscriber;
	private long language;
	private String searchText;

	/**
	 * page and size are inherited fields set directly here; the remaining arguments go into this
	 * class's own fields.
	 */
	public NoticePagingParams(int page, int size, long branch, String status, String home, String subscriber, long language, String searchText) {
		this.page = page;
		this.size = size;
		this.branch = branch;
		this.status = status;
		this.home = home;
		this.subscriber = subscriber;
		this.language = language;
		this.searchText = searchText;
	}

	/**
	 * Appends the paging values under the short names p and n and each filter under its own name,
	 * then percent-encodes the result; for page 2, size 10 and branch 5 the query begins
	 * p=2&n=10&branch=5.
	 */
	@Override
	public URI getRequestURI(String baseUri) {
		// fromHttpUrl throws IllegalArgumentException when baseUri is not a valid HTTP or HTTPS
		// URL.
		return UriComponentsBuilder.fromHttpUrl(baseUri)
				.queryParam("p", page)
				.queryParam("n", size)
				.queryParam("branch", branch)
				.queryParam("status",status)
				.queryParam("home",home)
				.queryParam("subscriber",subscriber)
				.queryParam("language",language)
				.queryParam("searchText",searchText)
				.build()
				.encode()
				.toUri();
	}

	public long getBranch() {
		return branch;
	}

	public void setBranch(long branch) {
		this.branch = branch;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getHome() {
		return home;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public String getSubscriber() {
		return subscriber;
	}

	public void setSubscriber(String subscriber) {
		this.subscriber = subscriber;
	}

	public long getLanguage() {
		return language;
	}

	public void setLanguage(long language) {
		this.language = language;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}
}
