package com.teldato.v2.auth.common.handler;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.DefaultResponseErrorHandler;

/**
 * A 400 answer is handed back as the response entity, so internal callers read the TeldaToError
 * in its body themselves. Every other 4xx and 5xx status throws as in DefaultResponseErrorHandler
 * (HttpClientErrorException or HttpServerErrorException).
 */
public class InternalResponseHandler extends DefaultResponseErrorHandler {

    @Override
    protected boolean hasError(HttpStatus statusCode) {
        return statusCode != HttpStatus.BAD_REQUEST && super.hasError(statusCode);
    }
}
