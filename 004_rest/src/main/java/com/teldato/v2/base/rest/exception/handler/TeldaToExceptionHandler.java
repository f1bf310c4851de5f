/*
 * Turns exceptions raised while handling a request into a TeldaToError JSON body, with the HTTP
 * status fixed by each handler's @ResponseStatus. Exceptions of the application's own types
 * already carry a TeldaToError, and their handlers return it as is. The validation handler is the
 * one exception: it first adds per-field messages. Framework, Jackson and data-access exceptions
 * are wrapped in a new TeldaToException with a matching error code, and that wrapper's error is
 * returned. No handler rethrows, so every matched exception ends as a response body.
 */
package com.teldato.v2.base.rest.exception.handler;

import com.fasterxml.jackson.databind.exc.InvalidFormatException;
import com.teldato.v2.base.rest.exception.SamsungAccountException;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;
import com.teldato.v2.base.rest.exception.TeldaToValidException;
import com.teldato.v2.base.rest.exception.error.TeldaToError;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.TypeMismatchException;
import org.springframework.dao.DataAccessException;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.FieldError;
import org.springframework.web.HttpMediaTypeNotSupportedException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.multipart.MultipartException;
import org.springframework.web.servlet.NoHandlerFoundException;

/**
 * Maps exceptions from any controller to a TeldaToError body with a fixed status. Spring
 * picks the handler whose declared type is nearest the thrown one, so the Exception handler only
 * gets what no narrower handler here matches.
 */
@ControllerAdvice
public class TeldaToExceptionHandler {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @ExceptionHandler(TeldaToValidException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleTeldaToValidException(TeldaToValidException e, HttpServletRequest request) {

        // Builds one "field : message" line per FieldError, keeping their order. For example,
        // field name with default message "must not be blank" gives "name : must not be blank".
        List<String> messages = new ArrayList<>();
        // getValidErrors must not be null here, since size() is called on it directly.
        if (e.getError().getValidErrors().size() > 0) {
            for (FieldError err : e.getError().getValidErrors()) {
                messages.add(err.getField() + " : " + err.getDefaultMessage());
            }
        }

        // Messages are stored only when at least one was built. With no field errors, the error
        // goes out holding whatever valid-error messages it already had.
        if (!messages.isEmpty() && messages.size() > 0) {
            e.getError().setValidErrorMessages(messages);
        }

        // Returns the exception's own error object, now carrying the messages, not a copy.
        return e.getError();
    }


    /**
     * The status comes from the annotation, not from the error code: this type always answers 400
     * and TeldaToException always answers 500.
     */
    @ExceptionHandler(TeldaToBadRequestException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleTeldaToException(TeldaToBadRequestException e, HttpServletRequest request) {
        return e.getError();
    }

    /**
     * Exceptions that TeldaToExceptionUtil builds for codes not starting with '4' reach this
     * handler when thrown. They answer 500 whatever code they carry.
     */
    @ExceptionHandler(TeldaToException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    TeldaToError handleTeldaToException(TeldaToException e, HttpServletRequest request) {
        return e.getError();
    }

    @ExceptionHandler(InvalidFormatException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleInvalidFormatException(InvalidFormatException e, HttpServletRequest request) {
        // Jackson raises InvalidFormatException when a JSON value cannot be converted to the
        // target type, for example text where a number is expected. It answers 400 with
        // INVALID_PARAMETER.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.INVALID_PARAMETER, e);
        return exception.getError();
    }

    @ExceptionHandler(TypeMismatchException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleTypeMismatchException(TypeMismatchException e, HttpServletRequest request) {
        // This handler and the next two share one shape: wrap the exception with INVALID_PARAMETER
        // and answer 400. A query value such as page=abc bound to an int parameter is a typical
        // TypeMismatchException.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.INVALID_PARAMETER, e);
        return exception.getError();
    }

    @ExceptionHandler(MissingServletRequestParameterException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleMissingServletRequestParameterException(MissingServletRequestParameterException e, HttpServletRequest request) {
        // Raised when a required request parameter is absent from the query or form.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.INVALID_PARAMETER, e);
        return exception.getError();
    }

    @ExceptionHandler(HttpMessageNotReadableException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleHttpMessageNotReadableException(HttpMessageNotReadableException e, HttpServletRequest request) {
        // Covers request bodies that cannot be read or parsed at all, such as malformed JSON or a
        // missing body.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.INVALID_PARAMETER, e);
        return exception.getError();
    }

    @ExceptionHandler(Exception.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    TeldaToError handleException(Exception e, HttpServletRequest request) {
        // Only the exception is passed, with no error code, so the code in the returned error is
        // whatever this TeldaToException constructor assigns.
        TeldaToException exception = new TeldaToException(e);
        return exception.getError();
    }

    /*
    Handle non existent routes
     */
    @ExceptionHandler(NoHandlerFoundException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.NOT_FOUND)
    TeldaToError handleNoHandlerFoundException(NoHandlerFoundException e, HttpServletRequest request) {
        // The message is built from the HTTP method and the URL the exception holds, so a GET to
        // an unmapped path gives "No URL found for GET " followed by that URL.
        String msg = "No URL found for " + e.getHttpMethod() + " " + e.getRequestURL();
        // Uses the message-first constructor, so this text is the error's message rather than one
        // derived from a cause.
        TeldaToException exception = new TeldaToException(msg, TeldaToErrorCode.INVALID_REQUEST_URL);
        return exception.getError();
    }

    @ExceptionHandler(HttpMediaTypeNotSupportedException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.UNSUPPORTED_MEDIA_TYPE)
    TeldaToError handleMediaTypeNotSupportedException(Exception e, HttpServletRequest request) {
        // The parameter is typed Exception, but only HttpMediaTypeNotSupportedException arrives
        // here, because the annotation, not the parameter, decides dispatch.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.UNSUPPORTED_MEDIA_TYPE, e);
        return exception.getError();
    }

    /*
    data access errors
     */
    @ExceptionHandler(DataAccessException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    TeldaToError handleDataAccessException(DataAccessException e, HttpServletRequest request) {
        // DataAccessException is the root of Spring's data-access hierarchy, so any of its
        // subtypes thrown by the persistence layer ends here with DATA_EXECUTE_ERROR and 500.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.DATA_EXECUTE_ERROR, e);
        return exception.getError();
    }

    @ExceptionHandler(HttpRequestMethodNotSupportedException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleHttpRequestMethodNotSupportedException(HttpRequestMethodNotSupportedException e, HttpServletRequest request) {
        // A request using an HTTP verb the route does not accept answers 400 with
        // INVALID_PARAMETER.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.INVALID_PARAMETER, e);
        return exception.getError();
    }

    /**
     * Bean validation failures get INVALID_PARAMETER without the per-field messages built for
     * TeldaToValidException.
     */
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleMethodArgumentNotValidException(MethodArgumentNotValidException e, HttpServletRequest request) {
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.INVALID_PARAMETER, e);
        return exception.getError();
    }

    @ExceptionHandler(SamsungAccountException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleSamsungAccountException(SamsungAccountException e, HttpServletRequest request) {
        // A new error with INVALID_USER_ID and 400 is returned. Nothing else held by the caught
        // exception reaches the body.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.INVALID_USER_ID, e);
        return exception.getError();
    }

    @ExceptionHandler(MultipartException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    TeldaToError handleMultipartException(MultipartException e, HttpServletRequest request) {
        // Every MultipartException, not only one caused by an upload size limit, is reported as
        // FILE_SIZE_EXCEED.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.FILE_SIZE_EXCEED, e);
        return exception.getError();
    }


    @ExceptionHandler(NullPointerException.class)
    public @ResponseBody
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    TeldaToError handleNullPointerException(NullPointerException e, HttpServletRequest request) {
        // NullPointerException is narrower than Exception, so it lands here and is reported as
        // DATA_NOT_EXIST with 500. The exception itself is not passed on, so its message does not
        // reach the error.
        TeldaToException exception = new TeldaToException(TeldaToErrorCode.DATA_NOT_EXIST);
        return exception.getError();
    }
}
