package com.teldato.v2.base.web.paging;

/**
 * Base of the paged request parameters that are sent as a query string.
 */
public abstract class PagingParams {

	/**
	 * The last query string generateQueryString built; null until it is called.
	 */
	protected String queryString;

	protected abstract String generateQueryString();

}
