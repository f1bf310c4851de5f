/*
 * Checks the push client on single and list sends; the stub accepts only tokens it has registered,
 * so known and unknown tokens show both outcomes.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.external.push.dto.SmpResponseDTO;
import com.teldato.v2.external.push.service.IPushService;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * PushService against the SMP stand-in: its registered tokens succeed, others fail.
 */
public class PushServiceTest extends StubsContextTest {

    @Autowired
    private IPushService pushService;

    @Test
    public void sendsToOneTokenAndSucceedsOnlyForARegisteredOne() {
        assertTrue(pushService.doSendSMP("k7Qm2xW9pL", "fcm-token-minji-phone", "hello"));
        assertFalse(pushService.doSendSMP("k7Qm2xW9pL", "fcm-token-unknown", "hello"));
    }

    @Test
    public void sendsToAListAndCountsSuccessesAndFailures() {
        SmpResponseDTO response = pushService.doSendSMPList(
                Arrays.asList("fcm-token-minji-phone", "fcm-token-minji-tablet", "fcm-token-unknown"), "hello");

        // Of three tokens two are registered, giving 2 successes and 1 failure in the FCM results.
        assertEquals(2, response.getFcm().getFcmResults().getSuccess());
        assertEquals(1, response.getFcm().getFcmResults().getFailure());
    }
}
