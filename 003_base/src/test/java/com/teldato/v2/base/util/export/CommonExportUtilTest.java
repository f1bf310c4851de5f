/*
 * Checks that an email address and a dashed phone number inside text are replaced by masking
 * placeholders.
 */
package com.teldato.v2.base.util.export;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonExportUtilTest {

    @Test
    public void masksEmailAndPhoneNumber() {
        assertEquals("mail {EMAIL_ADDRESS_MASKED} or call {PHONE_NUMBER_MASKED}.",
                CommonExportUtil.maskingPersonalData("mail john.doe@example.com or call 010-1234-5678."));
    }
}
