/*
 * Checks the FOTA client's register-and-remove round trip for a group device on branch 1 and on
 * branch 3, where the second sends a signed header. Each loop pass registers, registers again,
 * removes, then removes again. The order matters, because each second call meets the state the
 * first call left on the stub.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.external.fota.dto.ResultDTO;
import com.teldato.v2.external.fota.enumeration.FotaImeiType;
import com.teldato.v2.external.fota.service.IFotaService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * FotaService against the FOTA stand-ins: global (branch 1) and China (branch 3, signed header).
 */
public class FotaServiceTest extends StubsContextTest {

    @Autowired
    private IFotaService fotaService;

    @Test
    public void registersThenRemovesAGroupDeviceGloballyAndInChina() {
        // Both branches use the same device; the final remove of one pass leaves it unregistered,
        // so the branch 3 pass starts from the same state.
        for (Long branchId : new Long[] {1L, 3L}) {
            assertOk(null, fotaService.register("49015420323751", "beta", "SM-G991B", "KOO", FotaImeiType.IMEI, branchId));
            // Registering the same device twice answers FUD_3001, which still counts as success.
            assertOk("FUD_3001", fotaService.register("49015420323751", "beta", "SM-G991B", "KOO", FotaImeiType.IMEI, branchId));
            assertOk(null, fotaService.remove("49015420323751", "beta", "SM-G991B", "KOO", FotaImeiType.IMEI, branchId));
            // Removing a device that is no longer registered answers FUD_3056, again a success
            // carrying the code.
            assertOk("FUD_3056", fotaService.remove("49015420323751", "beta", "SM-G991B", "KOO", FotaImeiType.IMEI, branchId));
        }
    }

    /** The client counts "already registered" and "not a group device" as success, keeping the error. */
    private static void assertOk(String errorCode, ResultDTO result) {
        assertTrue(result.isStatus());
        // A null errorCode demands no error at all; a non-null one needs an error whose code
        // matches.
        if (errorCode == null) {
            assertNull(result.getError());
        } else {
            assertEquals(errorCode, result.getError().getCode());
        }
    }
}
