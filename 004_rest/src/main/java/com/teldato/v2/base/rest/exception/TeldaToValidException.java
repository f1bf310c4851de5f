package com.teldato.v2.base.rest.exception;

import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import org.springframework.validation.BindingResult;

public class TeldaToValidException extends AbstractTeldaToException {

    /**
     * Constructs an <code>TeldaToValidException</code> with the specified
     * default status code ( @see TeldaToErrorCode ), its default message
     * and valid errors ( @see FieldError )
     *
     * @param bindingResult
     *            the Valid Failed Target from @Valid
     *
     */
    public TeldaToValidException(BindingResult bindingResult) {
        super(TeldaToErrorCode.INVALID_PARAMETER);
        // Field errors are attached only when present, otherwise validErrors stays null.
        // Object-level errors from getGlobalErrors() are not copied.
        if (bindingResult.hasErrors()) {
            super.getError().setValidErrors(bindingResult.getFieldErrors());
        }
    }
}
