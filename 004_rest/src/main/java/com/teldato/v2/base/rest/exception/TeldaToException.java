package com.teldato.v2.base.rest.exception;

import com.teldato.v2.base.rest.exception.error.TeldaToError;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

/**
 * For InternalServerError
 */
public class TeldaToException extends AbstractTeldaToException {

    /**
     * Constructs an <code>TeldaToException</code> with the specified
     * root Exception.
     * 
     * @param e
     *            the root cause Exception
     */
    public TeldaToException(Exception e) {
        // e.getMessage() may be null, which gives a null exception message. The error code still
        // comes from the type of e, e.g. INTERNAL_SERVER_ERROR for an unmapped exception.
        this(e.getMessage(), e);
    }

    /**
     * Constructs an <code>TeldaToException</code> with the specified
     * customized message
     * 
     * @param msg
     *            the detail message
     */
    public TeldaToException(String msg) {
        super(msg);
    }

    /**
     * Constructs an <code>TeldaToException</code> with the
     * specified detail message , root Exception.
     * 
     * @param msg
     *            the detail message
     * @param e
     *            the root cause Exception
     */
    public TeldaToException(String msg, Exception e) {
        // msg sets only the exception message. The code and custom message come from e.
        super(msg, e);
    }

    /**
     * Constructs an <code>TeldaToException</code> with the specified
     * default message ( @see TeldaToErrorCode class ) , status
     * code ( @see TeldaToErrorCode class )
     * 
     * @param errorCode
     *            the TeldaTo ErrorCode
     * 
     */
    public TeldaToException(TeldaToErrorCode errorCode) {
        super(errorCode);
    }

    /**
     * Constructs an <code>TeldaToException</code> with the specified
     * default message ( @see TeldaToErrorCode class ) , status
     * code ( @see TeldaToErrorCode class ) , root Exception
     * 
     * @param errorCode
     *            the TeldaTo ErrorCode
     * @param e
     *            the root cause Exception
     */
    public TeldaToException(TeldaToErrorCode errorCode, Exception e) {
        // errorCode overrides the code mapped from e, but a custom message taken from e is kept.
        super(errorCode, e);
    }

    /**
     * Constructs an <code>TeldaToException</code> with the specified
     * customized message and status code
     * 
     * @param msg
     *            the detail message
     * @param errorCode
     *            the TeldaTo ErrorCode
     */
    public TeldaToException(String msg, TeldaToErrorCode errorCode) {
        super(msg, errorCode);
    }

    /**
     * Constructs an <code>TeldaToException</code> with specified
     * teldaToError to keep the specific code,message information
     * 
     * @param teldaToError
     *            the TeldaTo Error which contain status code, message
     */
    public TeldaToException(TeldaToError teldaToError) {
        super(teldaToError);
    }
}
