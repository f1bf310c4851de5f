/*
 * Resolves a request's client IP from the first comma-separated entry of x-forwarded-for when that
 * header is present, otherwise from the remote address. A null request yields null.
 */
package com.teldato.v2.base.rest.util;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;

public class HttpRequestUtil {

    public static String getClientIp(HttpServletRequest request) {
        String ip = null;
        if (request != null) {
            String xForwardedFor = request.getHeader("x-forwarded-for");
            ip = StringUtils.isEmpty(xForwardedFor) ? request.getRemoteAddr() : xForwardedFor.split(",")[0];
        }
        return ip;
    }
}
