/*
 * Servlet filter that chooses the database for a whole request by its HTTP method and clears that
 * choice when the request ends. It is registered only when datasource.routing.enabled is "true".
 */
package com.teldato.v2.base.datasource.routing.filter;

import com.teldato.v2.base.datasource.routing.context.DBContextHolder;
import com.teldato.v2.base.datasource.routing.enumeration.DBType;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.GenericFilterBean;

@Component
@ConditionalOnProperty(name = "datasource.routing.enabled", havingValue = "true")
public class RoutingDataSourceFilter extends GenericFilterBean {

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// Exact, case-sensitive match on "GET". Every other method, including HEAD and OPTIONS,
		// goes to MASTER. The cast assumes the request is an HTTP request.
		if (HttpMethod.GET.toString().equals(((HttpServletRequest)request).getMethod())) {
			DBContextHolder.setDbType(DBType.REPLICA);
		} else {
			DBContextHolder.setDbType(DBType.MASTER);
		}
		try {
			chain.doFilter(request, response);
		} finally {
			// Clears the type once the chain returns or throws, so a later request does not
			// inherit this request's choice.
			DBContextHolder.clearDbType();
		}
	}
}
