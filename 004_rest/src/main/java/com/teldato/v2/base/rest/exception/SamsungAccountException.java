package com.teldato.v2.base.rest.exception;

import org.springframework.security.core.AuthenticationException;

/**
 * Extends Spring Security's AuthenticationException rather than AbstractTeldaToException,
 * so it carries no TeldaToError or error code, only a message and cause.
 */
public class SamsungAccountException extends AuthenticationException {

    /**
     * Constructs an <code>SamsungAccountException</code> with the specified message.
     *
     * @param msg
     *            the detail message
     */
    public SamsungAccountException(String msg) {
        super(msg);
    }

    /**
     * Constructs an <code>SamsungAccountException</code> with the specified message and root cause.
     *
     * @param msg
     *            the detail message
     * @param t
     *            root cause
     */
    public SamsungAccountException(String msg, Throwable t) {
        super(msg, t);
    }
}
