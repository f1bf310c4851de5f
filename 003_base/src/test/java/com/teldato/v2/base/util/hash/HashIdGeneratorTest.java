/*
 * Checks HashIdGenerator with the feedback salt. An encoded id decodes back to its number, a plain
 * digit string decodes to that number directly, and an empty string is rejected as a bad request.
 */
package com.teldato.v2.base.util.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import org.junit.Test;

public class HashIdGeneratorTest {

    @Test
    public void roundTripAndNumericIdPassesThrough() {
        String hashId = HashIdGenerator.encode(Constants.FEEDBACK_SALT, 12345L);
        assertNotEquals("12345", hashId);
        assertEquals(Long.valueOf(12345L), HashIdGenerator.decode(Constants.FEEDBACK_SALT, hashId));
        // "678" is all digits, so it decodes to 678 with no hash step.
        assertEquals(Long.valueOf(678L), HashIdGenerator.decode(Constants.FEEDBACK_SALT, "678"));
    }

    @Test
    public void anInvalidHashIsABadRequest() {
        try {
            HashIdGenerator.decode(Constants.FEEDBACK_SALT, "");
            fail("expected a bad request");
        } catch (TeldaToBadRequestException e) {
            // An empty string maps to INVALID_PARAMETER.
            assertEquals(TeldaToErrorCode.INVALID_PARAMETER, e.getError().getTeldaToErrorCode());
        }
    }
}
