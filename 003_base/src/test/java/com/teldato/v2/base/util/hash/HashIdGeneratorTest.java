package com.teldato.v2.base.util.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class HashIdGeneratorTest {

    @Test
    public void roundTripAndNumericIdPassesThrough() {
        String hashId = HashIdGenerator.encode(Constants.FEEDBACK_SALT, 12345L);
        assertNotEquals("12345", hashId);
        assertEquals(Long.valueOf(12345L), HashIdGenerator.decode(Constants.FEEDBACK_SALT, hashId));
        assertEquals(Long.valueOf(678L), HashIdGenerator.decode(Constants.FEEDBACK_SALT, "678"));
    }
}
