/*
 * Checks calls the base makes to internal modules outside the request path: posting the access
 * log, reading a marketing name and reading EULA agreement. The access log is posted
 * asynchronously, so the test polls the stub's log until its serial appears. For the marketing
 * name, the cached entry is evicted so the HTTP call really goes out. The load-balanced
 * RestTemplate's interceptors are swapped for a list that also records outgoing headers, then
 * restored in finally so later tests see the original chain.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.base.rest.dto.TeldaToBaseDTOBuilder;
import com.teldato.v2.base.rest.internal.InternalInterface;
import com.teldato.v2.base.util.cache.CacheHelper;
import com.teldato.v2.base.web.user.dto.EulaEntityDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;
import org.springframework.cloud.client.loadbalancer.LoadBalanced;
import org.springframework.http.HttpHeaders;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The internal calls off the request path, against the log, common and user module stand-ins.
 */
public class InternalCallsTest extends StubsContextTest {

    @Autowired
    private InternalInterface internalInterface;

    @Autowired
    private CacheManager cacheManager;

    @Autowired
    @LoadBalanced
    private RestTemplate loadBalanced;

    @Test
    public void postsTheAccessLogAndReadsMarketingNameAndEula() throws Exception {
        // A random serial tells this run's log entry apart from earlier ones.
        String serial = "R5" + UUID.randomUUID();
        internalInterface.createAccessLog(TeldaToBaseDTOBuilder.aTeldaToBaseDTO().withMembersId("M100000001")
                .withDeviceSerial(serial).withHeaders(new LinkedMultiValueMap<>()).build());
        // The access log is posted by the log task executor.
        boolean posted = false;
        // Polls up to 50 times at 100 ms, about five seconds, and stops once the serial shows up.
        for (int i = 0; i < 50 && !posted; i++) {
            Thread.sleep(100);
            // A plain RestTemplate, not the load-balanced one, reads the stub's log directly by
            // URL.
            posted = new RestTemplate().getForObject(RequestPathTest.STUBS + "/log/access", String.class).contains(serial);
        }
        assertTrue(posted);

        MockHttpServletRequest request = new MockHttpServletRequest();
        // Gives the incoming request an Authorization header to look for in the outgoing calls.
        request.addHeader("Authorization", "Bearer probe");
        // Without the evict, a cached name would skip the HTTP call and sent would stay empty.
        cacheManager.getCache("marketing_name").evict(CacheHelper.getMarketingName("SMX700"));
        List<ClientHttpRequestInterceptor> interceptors = loadBalanced.getInterceptors();
        List<HttpHeaders> sent = new CopyOnWriteArrayList<>();
        // The existing interceptors stay first, so the recorder sees the headers after they have
        // run.
        List<ClientHttpRequestInterceptor> recording = new ArrayList<>(interceptors);
        recording.add((outgoing, body, execution) -> {
            sent.add(outgoing.getHeaders());
            return execution.execute(outgoing, body);
        });
        loadBalanced.setInterceptors(recording);
        try {
            assertEquals("Galaxy Tab S8", internalInterface.getMarketingName("SMX700", request));
        } finally {
            // Restoring in finally leaves the shared RestTemplate unchanged even when the
            // assertion fails.
            loadBalanced.setInterceptors(interceptors);
        }
        // The caller's credential is not forwarded to the internal service.
        assertFalse(sent.isEmpty());
        sent.forEach(headers -> assertFalse(headers.containsKey("Authorization")));

        EulaEntityDTO eula = internalInterface.getEulaAgreement("M100000001", "k7Qm2xW9pL", "R5CT1234ABC", request);
        assertTrue(eula.getUserEula().isEulaAgreement());
        // The device EULA date must equal the exact epoch milliseconds the stub holds.
        assertEquals(new Date(1700000000000L), eula.getDeviceEula().getEulaAgreementDate());
    }
}
