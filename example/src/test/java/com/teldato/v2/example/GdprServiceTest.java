/*
 * Checks the GDPR client against the execution API and gatekeeper stubs. It starts an execution,
 * lists requests, uploads a result and opens a withdraw request. The gatekeeper stub keeps state
 * across calls: uploading a result for GK0001 drops it from later listings, and a withdraw adds a
 * new request. Tests that read the listing find their request by gkId through the ticket helper.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.base.web.gdpr.dto.GkResultDTO;
import com.teldato.v2.base.web.gdpr.dto.GkUserDataDTO;
import com.teldato.v2.base.web.gdpr.enumeration.GdprType;
import com.teldato.v2.external.gdpr.service.IGdprService;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * GdprService against the GDPR execution API and gatekeeper stand-ins (seed tickets GK0001, GK0002).
 */
public class GdprServiceTest extends StubsContextTest {

    @Autowired
    private IGdprService gdprService;

    @Test
    public void startsAnExecutionWithASignedInput() throws Exception {
        // The current time serves as both execution id and start time; the end is one day later,
        // 86,400,000 ms on.
        long executionId = System.currentTimeMillis();

        assertTrue(gdprService.executeGdprProcess("M100000002", "h3Vn8rT2cY", "gdpr-admin", "", executionId,
                executionId + 86400000L, GdprType.DELETE.getValue(), "EU", 0, "GDPRS", 0, "GB"));
    }

    @Test
    public void readsTheServicesTickets() {
        GkUserDataDTO ticket = ticket(gdprService.getGatekeeperRequest(), "GK0002");

        // Joining the fields with spaces lets one assertion check guid, event type and sub type
        // together.
        assertEquals("k7Qm2xW9pL P R", ticket.getSaGuid() + " " + ticket.getEventType() + " " + ticket.getEventSubType());
    }

    @Test
    public void uploadsAResultThatClosesTheTicket() throws Exception {
        GkResultDTO result = new GkResultDTO();
        result.setServiceCode("MEMBERS");
        result.setGkId("GK0001");
        result.setResultCode("S");
        result.setEventType("E");
        result.setEventSubType("R");

        GkResultDTO answer = gdprService.uploadGatekeeperResult(result);

        assertEquals("GK0001 S", answer.getGkId() + " " + answer.getResultCode());
        // After its result is uploaded GK0001 is no longer listed, and ticket returns null for a
        // gkId it cannot find.
        assertNull(ticket(gdprService.getGatekeeperRequest(), "GK0001"));
    }

    @Test
    public void sendsAWithdrawRequestThatOpensAWithdrawTicket() throws Exception {
        // The stub returns the new gkId, which is then used to find the request in the listing.
        String gkId = gdprService.createGatekeeperWithdrawRequest("k7Qm2xW9pL").getGkId();

        GkUserDataDTO ticket = ticket(gdprService.getGatekeeperRequest(), gkId);
        assertEquals("k7Qm2xW9pL W", ticket.getSaGuid() + " " + ticket.getEventType());
    }

    private static GkUserDataDTO ticket(List<GkUserDataDTO> tickets, String gkId) {
        // Returns the first request with that gkId, or null; calling gkId.equals keeps requests
        // with a null id from matching.
        return tickets.stream().filter(t -> gkId.equals(t.getGkId())).findFirst().orElse(null);
    }
}
