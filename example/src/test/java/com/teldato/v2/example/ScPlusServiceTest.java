package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;
import com.teldato.v2.base.rest.dto.TeldaToBaseDTOBuilder;
import com.teldato.v2.base.util.cache.CacheHelper;
import com.teldato.v2.external.scplus.dto.ResultDTO;
import com.teldato.v2.external.scplus.service.IScPlusService;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;

/**
 * ScPlusService against the ScPlus stand-in (EU and US domains). Results are cached in Redis by
 * serial, so each test evicts its serial first; the stand-in counts its calls per serial.
 */
public class ScPlusServiceTest extends StubsContextTest {

    @Autowired
    private IScPlusService scPlusService;

    @Autowired
    private CacheManager cacheManager;

    private TeldaToBaseDTO device(String branchRegion, String serial, String model) {
        cacheManager.getCache("scplus").evict(CacheHelper.getSCPlus(serial));
        return TeldaToBaseDTOBuilder.aTeldaToBaseDTO().withBranchRegion(branchRegion).withDeviceSerial(serial)
                .withModel(model).withCsc("BTU").withImei("356938035643809").build();
    }

    private static int calls() {
        return RequestPathTest.calls("POST", "/scplus/eu/eligibility");
    }

    @Test
    public void eligibleDeviceGivesItsWebPortalAndTheSecondCallComesFromTheCache() {
        TeldaToBaseDTO eu = device("EU", "R5CT1234ABC", "SMG991B");
        int before = calls();

        ResultDTO result = scPlusService.getSCWebportalURI(eu, "GB", new GregorianCalendar(2024, 0, 15).getTime(), null);
        ResultDTO cached = scPlusService.getSCWebportalURI(eu, "GB", null, null);

        assertEquals("http://127.0.0.1:18080/scplus/eu/portal/SCP-EU-0001?serial=R5CT1234ABC&country=GB",
                result.getScWebportalURI());
        assertEquals("20260114", result.getWarrantyEndDate());
        assertEquals(result.getScWebportalURI(), cached.getScWebportalURI());
        assertEquals(before + 1, calls());
        assertEquals("http://127.0.0.1:18080/scplus/us/portal/SCP-US-0001?serial=R5CW5678XYZ&country=US",
                scPlusService.getSCWebportalURI(device("NA", "R5CW5678XYZ", "SMS911U"), "US", null, null)
                        .getScWebportalURI());
    }

    @Test
    public void ineligibleDeviceGivesNull() {
        // Covered only in the US domain; an EU branch asks the EU domain.
        assertNull(scPlusService.getSCWebportalURI(device("EU", "R5CW5678XYZ", "SMS911U"), "DE", null, null));
        // A call that failed (no branch region) is not kept for the serial.
        TeldaToBaseDTO noRegion = device(null, "R5CT1234ABC", "SMG991B");
        TeldaToBaseDTO eu = device("EU", "R5CT1234ABC", "SMG991B");
        assertNull(scPlusService.getSCWebportalURI(noRegion, "GB", null, null));
        assertNotNull(scPlusService.getSCWebportalURI(eu, "GB", null, null));
    }
}
