/*
 * Wires a FotaService by hand with no Spring context: reflection sets the register path, the
 * external RestTemplate from HttpClientConfig and a factory whose global request service holds the
 * test domain. The template is bound to a MockRestServiceServer, so each register call meets a
 * scripted answer: first a 400 with an XML error, then a 200 whose body is false, and both must
 * yield a failed ResultDTO.
 */
package com.teldato.v2.external.fota.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withBadRequest;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.teldato.v2.external.config.HttpClientConfig;
import com.teldato.v2.external.fota.dto.ResultDTO;
import com.teldato.v2.external.fota.enumeration.FotaImeiType;
import com.teldato.v2.external.fota.service.factory.FotaRequestServiceFactory;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.env.MockEnvironment;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

public class FotaServiceTest {

    private static final String GLOBAL = "http://fota.test";
    private static final String PATH = "/fota/register";

    @Test
    public void anotherFotaErrorIsAFailureWithTheError() {
        HttpClientConfig config = new HttpClientConfig();
        // The config gets an empty MockEnvironment before externalRestTemplate is called.
        ReflectionTestUtils.setField(config, "env", new MockEnvironment());
        RestTemplate restTemplate = config.externalRestTemplate();
        // Binding swaps the template's request factory, so calls through restTemplate reach the
        // expectations below and never the network.
        MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).build();

        FotaGlobalRequestService global = new FotaGlobalRequestService();
        ReflectionTestUtils.setField(global, "fotaDomain", GLOBAL);
        FotaRequestServiceFactory factory = new FotaRequestServiceFactory();
        ReflectionTestUtils.setField(factory, "fotaGlobalRequestService", global);
        FotaService fotaService = new FotaService();
        ReflectionTestUtils.setField(fotaService, "fotaUrlRegisterBeta", PATH);
        ReflectionTestUtils.setField(fotaService, "externalRestTemplate", restTemplate);
        ReflectionTestUtils.setField(fotaService, "fotaRequestServiceFactory", factory);

        // The code element of the XML error body has to come back as the result's error code.
        server.expect(requestTo(GLOBAL + PATH)).andRespond(withBadRequest().contentType(MediaType.TEXT_XML)
                .body("<error><code>FUD_3000</code></error>"));

        ResultDTO failed = fotaService.register("35209900176148", "group1", "SM-A1", "CHC", FotaImeiType.IMEI, 1L);
        assertFalse(failed.isStatus());
        assertEquals("FUD_3000", failed.getError().getCode());

        // A success status whose body is not "true" is a failure, not a missing result.
        server.reset();
        server.expect(requestTo(GLOBAL + PATH)).andRespond(withSuccess("false", MediaType.TEXT_PLAIN));
        assertFalse(fotaService.register("35209900176148", "group1", "SM-A1", "CHC", FotaImeiType.IMEI, 1L).isStatus());
    }
}
