package com.teldato.v2.base.rest.exception;

import com.teldato.v2.base.rest.exception.error.TeldaToError;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.TypeMismatchException;
import org.springframework.core.NestedRuntimeException;
import org.springframework.dao.DataAccessException;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.HttpMediaTypeNotSupportedException;
import org.springframework.web.servlet.NoHandlerFoundException;

/**
 * Base for the REST errors. Each instance carries a TeldaToError holding the code and
 * custom message. The message given to the superclass is set separately and can differ from
 * getErrorMessage().
 */
@SuppressWarnings("WeakerAccess")
abstract public class AbstractTeldaToException extends NestedRuntimeException {

    /** the logger */
    protected Logger                logger                  = LoggerFactory.getLogger(getClass());
    private TeldaToError error;

    private TeldaToError initTeldaToError() {
        return new TeldaToError();
    }

    /**
     * Construct a <code>AbstractTeldaToException</code> with the specified
     * detail message.
     * 
     * @param msg
     *            the detail message
     */
    public AbstractTeldaToException(String msg) {
        super(msg);
        // With only a message, no error code is set, so the code stays null until a caller sets
        // one.
        error = initTeldaToError();
        error.setCustomMessage(msg);
    }

    /**
     * Construct a <code>AbstractTeldaToException</code> with the specified
     * detail message and nested exception.
     * 
     * @param msg
     *            the detail message
     * @param cause
     *            the nested exception
     */
    public AbstractTeldaToException(String msg, Throwable cause) {
        super(msg, cause);
        // The code comes from the type of cause. msg goes only to the superclass and is not stored
        // as the custom message.
        this.error = createTeldaToError(cause);
    }

    /**
     * Construct a <code>AbstractTeldaToException</code> with the specified
     * error code.
     * 
     * @param errorCode
     *            the error code
     */
    public AbstractTeldaToException(TeldaToErrorCode errorCode) {
        super(errorCode.getMessage());
        error = initTeldaToError();
        error.setTeldaToErrorCode(errorCode);
    }

    /**
     * Construct a <code>AbstractTeldaToException</code> with the specified
     * error code and nested exception.
     * 
     * @param errorCode
     *            the error code
     * @param cause
     *            the nested exception
     */
    public AbstractTeldaToException(TeldaToErrorCode errorCode, Throwable cause) {
        super(errorCode.getMessage(), cause);
        this.error = createTeldaToError(cause);
        // The given code replaces the one mapped from the cause. Any custom message taken from the
        // cause, such as a rejected value, is kept.
        this.error.setTeldaToErrorCode(errorCode);
    }

    /**
     * Construct a <code>AbstractTeldaToException</code> with the specified
     * detail message.
     * 
     * @param msg
     *            the detail message
     * @param errorCode
     *            the error code
     */
    public AbstractTeldaToException(String msg, TeldaToErrorCode errorCode) {
        super(msg);
        error = initTeldaToError();
        error.setTeldaToErrorCode(errorCode);
        error.setCustomMessage(msg);

    }

    /**
     * Constructor that allow TeldaToError overriding
     * 
     * @param teldaToError
     *            TeldaToError
     */
    public AbstractTeldaToException(TeldaToError teldaToError) {
        super(teldaToError.getErrorMessage());
        // Only the error code is copied into a fresh error. The argument's custom message and
        // validation lists are not carried over, though the exception message is the argument's
        // full error message.
        error = initTeldaToError();
        error.setTeldaToErrorCode(teldaToError.getTeldaToErrorCode());
    }

    /**
     * get error.
     * 
     * @return TeldaToError
     */
    public TeldaToError getError() {
        return error;
    }

    /**
     * Maps a cause to an error by its type. The checks run in order and the first match wins, so
     * subclasses such as TeldaToBadRequestException hit the first branch and keep their own
     * code. cause must be non-null, because a null cause reaches the last branch and is
     * dereferenced there.
     */
    private TeldaToError createTeldaToError(Throwable cause) {
        TeldaToError error = new TeldaToError();
        if (cause instanceof TeldaToException) {
            error.setTeldaToErrorCode(((TeldaToException) cause).getError()
                    .getTeldaToErrorCode());
        } else if (cause instanceof NoHandlerFoundException) {
            error.setTeldaToErrorCode(TeldaToErrorCode.INVALID_REQUEST_URL);
        }else if (cause instanceof HttpMediaTypeNotSupportedException) {
            error.setTeldaToErrorCode(TeldaToErrorCode.UNSUPPORTED_MEDIA_TYPE);
        }else if (cause instanceof DataAccessException) {
            error.setTeldaToErrorCode(TeldaToErrorCode.DATA_EXECUTE_ERROR);
        } else if (cause instanceof TypeMismatchException) {
            error.setTeldaToErrorCode(TeldaToErrorCode.INVALID_PARAMETER);
            // The rejected value, e.g. "abc" for an int parameter, becomes the custom message.
            Object value = ((TypeMismatchException) cause).getValue();
            if (value != null) {
                error.setCustomMessage(value.toString());
            }
        } else if (cause instanceof HttpMessageNotReadableException) {
            error.setTeldaToErrorCode(TeldaToErrorCode.INVALID_PARAMETER);
            // take the last quoted value of the message, if any
            if (cause.getMessage() != null && cause.getMessage().lastIndexOf("\"") >= 0) {
                // Example: the message `value "abc"; nested` is cut at its last quote to give
                // `value "abc`, and the text after the remaining last quote is `abc`. With a
                // single quote, everything before it is kept.
                String msg = cause.getMessage().substring(0, cause.getMessage().lastIndexOf("\""));
                msg = msg.substring(msg.lastIndexOf("\"") + 1, msg.length());
                if (msg.length() > 0) {
                    error.setCustomMessage(msg);
                }
            }
        } else {
            error.setTeldaToErrorCode(TeldaToErrorCode.INTERNAL_SERVER_ERROR);
            /** Just in case */
            if (cause.getMessage() != null) {
                // Only the first line is kept, so multi-line cause messages do not spill into the
                // response text.
                error.setCustomMessage(cause.getMessage().split("\n")[0]);
            }
        }
        return error;
    }
}
