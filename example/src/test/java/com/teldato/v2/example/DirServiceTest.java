/*
 * Checks that the DIR client looks up a device's first registration by IMEI and returns the value
 * as the fourteen-digit string the stub holds.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;

import com.teldato.v2.external.dir.enumeration.IdType;
import com.teldato.v2.external.dir.service.IDirService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * DirService against the DIR stand-in.
 */
public class DirServiceTest extends StubsContextTest {

    @Autowired
    private IDirService dirService;

    @Test
    public void firstRegistrationDateByImei() {
        // IdType.IMEI selects lookup by IMEI, and the value is compared as a string, so any
        // reformatting by the client fails here.
        assertEquals("20210305091244",
                dirService.getFirstRegistrationDate("356938035643809", IdType.IMEI).getFirstRegDate());
    }
}
