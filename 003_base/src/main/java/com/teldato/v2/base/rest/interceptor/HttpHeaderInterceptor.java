/*
 * Spring MVC interceptor that hands each request to HttpHeaderManager.handleHttpHeader before the
 * handler runs.
 */
package com.teldato.v2.base.rest.interceptor;

import com.teldato.v2.base.rest.http.header.HttpHeaderManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class HttpHeaderInterceptor extends HandlerInterceptorAdapter{

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        HttpHeaderManager.handleHttpHeader(request);
        // Always lets the request continue. An exception thrown by handleHttpHeader propagates
        // instead and stops the handler from running.
        return true;
    }
}
