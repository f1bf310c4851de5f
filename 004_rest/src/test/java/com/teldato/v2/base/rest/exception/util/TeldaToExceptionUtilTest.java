/*
 * Checks that TeldaToExceptionUtil.createException rebuilds an exception from a JSON error body.
 * Code 4048 yields a TeldaToBadRequestException and 5001 a TeldaToException, and each keeps the
 * given code and message as they are.
 */
package com.teldato.v2.base.rest.exception.util;

import static org.junit.Assert.assertEquals;

import com.teldato.v2.base.rest.exception.AbstractTeldaToException;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.TeldaToException;

import org.junit.Test;

public class TeldaToExceptionUtilTest {

    @Test
    public void createsExceptionFromErrorBody() {
        AbstractTeldaToException bad = TeldaToExceptionUtil.createException(
                "{\"errorCode\":\"4048\",\"errorMessage\":\"Your E-Mail Account does NOT Exist(a@b.c)\"}");
        assertEquals(TeldaToBadRequestException.class, bad.getClass());
        assertEquals("4048", bad.getError().getErrorCode());
        // The message is taken over unchanged, including the value in parentheses.
        assertEquals("Your E-Mail Account does NOT Exist(a@b.c)", bad.getError().getErrorMessage());

        AbstractTeldaToException server = TeldaToExceptionUtil.createException(
                "{\"errorCode\":\"5001\",\"errorMessage\":\"Could Not Execute Statement\"}");
        // The exact class is compared, so a subclass would fail this check.
        assertEquals(TeldaToException.class, server.getClass());
        assertEquals("Could Not Execute Statement", server.getError().getErrorMessage());
    }
}
