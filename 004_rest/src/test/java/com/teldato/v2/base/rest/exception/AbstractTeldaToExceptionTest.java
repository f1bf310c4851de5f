/*
 * Checks how TeldaToException turns its cause into an error. A data access failure, a type
 * mismatch, an unreadable JSON body and a nested TeldaToBadRequestException each give the code or
 * message shown.
 */
package com.teldato.v2.base.rest.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.teldato.v2.base.rest.exception.error.TeldaToError;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import org.junit.Test;
import org.springframework.beans.TypeMismatchException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.converter.HttpMessageNotReadableException;

public class AbstractTeldaToExceptionTest {

    @Test
    public void mapsCauseToCode() {
        TeldaToError dataAccess = new TeldaToException(new DataRetrievalFailureException("no row")).getError();
        assertEquals(TeldaToErrorCode.DATA_EXECUTE_ERROR, dataAccess.getTeldaToErrorCode());
        // A data access cause sets the code but leaves the custom message null.
        assertNull(dataAccess.getCustomMessage());

        TeldaToError mismatch = new TeldaToException(new TypeMismatchException("abc", Integer.class)).getError();
        // A type mismatch gives 4005, with the rejected value "abc" in parentheses after the
        // message.
        assertEquals("4005", mismatch.getErrorCode());
        assertEquals("Invalid Parameter(abc)", mismatch.getErrorMessage());

        TeldaToError unreadable = new TeldaToException(new HttpMessageNotReadableException(
                "JSON parse error: Cannot deserialize value of type `int` from String \"xyz\": not a valid Integer value",
                (HttpInputMessage) null)).getError();
        // The rejected value "xyz" is taken from the quoted text in the parse error message.
        assertEquals("Invalid Parameter(xyz)", unreadable.getErrorMessage());

        TeldaToError nested = new TeldaToException("wrapped",
                new TeldaToBadRequestException("a@b.c", TeldaToErrorCode.USER_NOT_EXIST)).getError();
        // The inner exception's code 4048 is kept, not replaced by a code for the outer wrapper.
        assertEquals("4048", nested.getErrorCode());
    }
}
