package com.teldato.v2.base.web.badword.dto;

import com.teldato.v2.base.web.paging.PagingParams;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class BadwordPagingParams extends PagingParams {

	private Long langId;

	private String text;

	/**
	 * Defaults give langId=0 and an empty text value in the query string.
	 */
	public BadwordPagingParams() {
		this.langId = Long.valueOf(0);
		this.text = "";
	}

	@Override
	protected String generateQueryString() {
		// Also caches the result in queryString. For example, langId 2 and text a&b give
		// &langId=2&text=a%26b. A null set later shows up as the word null.
		this.queryString = "&langId=" + langId + "&text=" + URLEncoder.encode(String.valueOf(text), StandardCharsets.UTF_8);

		return this.queryString;
	}

	public void setLangId(Long langId) {
		this.langId = langId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Long getLangId() {
		return langId;
	}

	public String getText() {
		return text;
	}

}
