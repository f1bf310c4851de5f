package com.teldato.v2.base.rest.exception;

import com.teldato.v2.base.rest.exception.error.TeldaToError;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

/**
 * For BadRequest
 */
public class TeldaToBadRequestException extends TeldaToException {

    /**
     * Constructs an <code>TeldaToBadRequestException</code> with the specified
     * root Exception.
     * 
     * @param e
     *            the root cause Exception
     */
    public TeldaToBadRequestException(Exception e) {
        // The code is mapped from the type of e, as in TeldaToException. Being a subclass
        // of that class, this exception keeps its own code when it is later wrapped as a cause.
        super(e);
    }

    /**
     * Constructs an <code>TeldaToBadRequestException</code> with the specified
     * default message ( @see TeldaToErrorCode class ) , status
     * code ( @see TeldaToErrorCode class )
     * 
     * @param errorCode
     *            the TeldaTo ErrorCode
     * 
     */
    public TeldaToBadRequestException(TeldaToErrorCode errorCode) {
        super(errorCode);
    }

    /**
     * Constructs an <code>TeldaToBadRequestException</code> with the specified
     * customized message and status code
     * 
     * @param msg
     *            the detail message
     * @param errorCode
     *            the TeldaTo ErrorCode
     */
    public TeldaToBadRequestException(String msg, TeldaToErrorCode errorCode) {
        super(msg, errorCode);
    }

    /**
     * Constructs an <code>TeldaToBadRequestException</code> with specified
     * teldaToError to keep the specific code,message information
     * 
     * @param teldaToError
     *            the TeldaTo Error which contain status code, message
     */
    public TeldaToBadRequestException(TeldaToError teldaToError) {
        // Only the code of teldaToError is kept, not its custom message or validation
        // lists.
        super(teldaToError);
    }
}
