/*
 * Adds a transaction-id header taken from CommonUtil.getTraceId to every response, then passes the
 * request on. Multipart requests go down the chain as they are, and all other requests are wrapped
 * in ReadableRequestBodyWrapper first.
 */
package com.teldato.v2.base.rest.filter;

import com.teldato.v2.base.rest.filter.wrapper.ReadableRequestBodyWrapper;
import com.teldato.v2.base.util.common.CommonUtil;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.GenericFilterBean;

@Component
@Order(value = HttpServletWrapperFilter.ORDER)
public class HttpServletWrapperFilter extends GenericFilterBean {

	/**
	 * In Spring, a lower order value runs earlier, so this filter runs just after any filter
	 * ordered at HIGHEST_PRECEDENCE.
	 */
	public static final int ORDER = Ordered.HIGHEST_PRECEDENCE + 10;

	public final String TRASACTION_NAME = "transaction-id";

	/**
	 * The header is added before chain.doFilter, while later filters and the handler have not yet
	 * written the response.
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		((HttpServletResponse) response).addHeader(TRASACTION_NAME, CommonUtil.getTraceId((HttpServletRequest) request));

		// Content-Type이 multipart/* 인경우는 래핑하지 않음
		String contentType = ((HttpServletRequest) request).getContentType();
		// A request with no Content-Type, such as a bodiless GET, takes the wrapping branch.
		// Locale.ENGLISH keeps the lower-casing independent of the server's default locale, so
		// "Multipart/form-data" also matches.
		if (contentType != null && contentType.toLowerCase(Locale.ENGLISH).startsWith("multipart")) {
			chain.doFilter(request, response);

		} else {
			ReadableRequestBodyWrapper readableRequestBodyWrapper = new ReadableRequestBodyWrapper(
					(HttpServletRequest) request);
			// Later filters and the handler receive the wrapper in place of the original request.
			chain.doFilter(readableRequestBodyWrapper, response);
		}
	}
}
