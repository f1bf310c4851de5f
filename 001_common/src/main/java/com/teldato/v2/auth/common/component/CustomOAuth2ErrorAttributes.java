/*
 * Replaces Spring Boot's default error body with a two-entry map that holds an error code and a
 * message. getErrorAttributes first lets the parent build its usual attributes, then picks one of
 * three cases: a bad-request exception, a 401 status, or anything else. The first two cases also
 * rewrite the request's error status to 400. getCustomAttr builds the returned map in every case
 * and appends any detail text in parentheses.
 */
package com.teldato.v2.auth.common.component;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToError;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.boot.web.servlet.error.DefaultErrorAttributes;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.WebRequest;

@Component
public class CustomOAuth2ErrorAttributes extends DefaultErrorAttributes {

    /**
     * The parent's attributes, such as timestamp and path, are dropped from the result. Only the
     * parent map's "status" and "message" values are read.
     */
    @Override
    public Map<String, Object> getErrorAttributes(WebRequest requestAttributes,
                                                  boolean includeStackTrace) {

        Map<String, Object> defaultAttr = super.getErrorAttributes(requestAttributes, includeStackTrace);
        Throwable error = getError(requestAttributes);
        Map<String, Object> customAttr;

        if (isTeldaToException(error)) {
            // Overwriting the status attribute makes the error response go out as 400 instead of
            // the original status.
            setHttpStatus(requestAttributes, HttpStatus.BAD_REQUEST);
            // This cast only runs after isTeldaToException has matched the type, so it cannot
            // fail.
            TeldaToBadRequestException ex = (TeldaToBadRequestException) error;
            TeldaToError membersError;

            // Prefer the error of a wrapped bad-request exception, if any
            if (ex.getCause() instanceof TeldaToBadRequestException) {
                membersError = ((TeldaToBadRequestException) ex.getCause()).getError();
            } else {
                membersError = ex.getError();
            }

            customAttr = getCustomAttr(membersError.getTeldaToErrorCode(),
                    membersError.getCustomMessage());
        } else if (isAuthException(defaultAttr)) {
            // A 401 found by the parent is reported as 400 with the unauthorized-client code, and
            // the parent's message is kept as detail.
            setHttpStatus(requestAttributes, HttpStatus.BAD_REQUEST);
            customAttr = getCustomAttr(TeldaToErrorCode.UNAUTHORIZED_CLIENT,
                    (String)defaultAttr.get("message"));
        } else {
            customAttr = getCustomAttr(TeldaToErrorCode.INTERNAL_SERVER_ERROR,
                    (String)defaultAttr.get("message"));
        }

        return customAttr;
    }

    private boolean isTeldaToException(Throwable error) {
        boolean teldaToException = false;

        if (error instanceof TeldaToBadRequestException) {
            teldaToException = true;
        }

        return teldaToException;
    }

    private boolean isAuthException(Map<String, Object> defaultErrorMap) {
        boolean authError = false;

        // Unboxes the parent's "status" value and compares it with 401.
        if ((int)defaultErrorMap.get("status") == HttpStatus.UNAUTHORIZED.value()) {
            authError = true;
        }

        return authError;
    }

    /**
     * For example, a code message "Bad request" with desc "x" yields "Bad request (x)", and a null
     * desc leaves the message unchanged. LinkedHashMap keeps the code entry before the message
     * entry in the output.
     */
    private Map<String, Object> getCustomAttr(TeldaToErrorCode errorCode, String desc) {
        Map<String, Object> map = new LinkedHashMap<>();
        String errorMessage = errorCode.getMessage();

        if (desc != null) {
            errorMessage += " (" + desc +")";
        }

        map.put(TeldaToError.errorCodeString, errorCode.getCode());
        map.put(TeldaToError.errorMessageString, errorMessage);
        return map;
    }

    private void setHttpStatus(RequestAttributes requestAttributes, HttpStatus httpStatus) {
        // This is the standard servlet error status attribute, which the error handling reads to
        // set the response status.
        requestAttributes.setAttribute("javax.servlet.error.status_code",
                httpStatus.value(),
                RequestAttributes.SCOPE_REQUEST);
    }
}
