/*
 * Carries an error code through Spring Security OAuth2 exception handling. The code's message
 * becomes the exception message, and the annotation routes JSON output to
 * CustomOAuth2ExceptionSerializer, which writes the code and message.
 */
package com.teldato.v2.auth.common.component;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import org.springframework.security.oauth2.common.exceptions.OAuth2Exception;

@JsonSerialize(using = CustomOAuth2ExceptionSerializer.class)
public class CustomOAuth2Exception extends OAuth2Exception {

    private TeldaToErrorCode errorCode;

    public CustomOAuth2Exception(TeldaToErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public TeldaToErrorCode getTeldaToErrorCode() {
        return errorCode;
    }
}
