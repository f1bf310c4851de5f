/*
 * Checks that AwsKMSUtil encryption round-trips with a 16-character key and that decrypting with a
 * different key throws.
 */
package com.teldato.v2.base.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.teldato.v2.base.rest.exception.TeldaToException;

import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

public class AwsKMSUtilTest {

    @Test
    public void roundTripWithMembersKey() throws Exception {
        // membersKey is static, so the value set here stays for later tests in the same JVM.
        ReflectionTestUtils.setField(AwsKMSUtil.class, "membersKey", "0123456789abcdef");
        String encrypted = AwsKMSUtil.encryptString("serial-123");
        assertNotEquals("serial-123", encrypted);
        assertEquals("serial-123", AwsKMSUtil.decryptString(encrypted));
    }

    @Test(expected = TeldaToException.class)
    public void wrongKeyFails() throws Exception {
        String encrypted = AwsKMSUtil.encryptString("serial-123", "0123456789abcdef");
        // A different key makes decryption throw TeldaToException rather than return other text.
        AwsKMSUtil.decryptString(encrypted, "fedcba9876543210");
    }
}
