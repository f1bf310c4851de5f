package com.teldato.v2.external.cdm.service.impl;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.external.cdm.dto.CdmRequestDTO;
import com.teldato.v2.external.config.LoggingRestTemplateConfiguration;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

public class CdmProductServiceTest {

    private final CdmProductService service = new CdmProductService();
    private MockRestServiceServer server;

    @Before
    public void setUp() {
        RestTemplate restTemplate = new LoggingRestTemplateConfiguration().loggingRestTemplate();
        server = MockRestServiceServer.bindTo(restTemplate).bufferContent().build();
        ReflectionTestUtils.setField(service, "cdmRestTemplate", restTemplate);
        ReflectionTestUtils.setField(service, "cdmUrlList", new String[] {"http://cdm-eu.test", "http://cdm-cis.test"});
        ReflectionTestUtils.setField(service, "euAuthKeyList", new String[] {"keyEU", "keyCIS"});
    }

    @Test
    public void regionFlagPicksEndpointAndKey() {
        server.expect(requestTo("http://cdm-eu.test/sapHybrisOdataAPI")).andExpect(method(HttpMethod.POST))
                .andExpect(header("Authorization", "Bearer keyEU"))
                .andRespond(withSuccess("{\"d\":\"eu\"}", MediaType.APPLICATION_JSON));
        server.expect(requestTo("http://cdm-cis.test/sapHybrisOdataAPI"))
                .andExpect(header("Authorization", "Bearer keyCIS"))
                .andRespond(withSuccess("{\"d\":\"cis\"}", MediaType.APPLICATION_JSON));

        Map<String, Object> eu = service.sendNewProductInfo(new CdmRequestDTO(), "EU");
        assertEquals("eu", eu.get("d"));
        assertEquals(HttpStatus.OK, eu.get("StatusCode"));
        assertEquals("cis", service.sendNewProductInfo(new CdmRequestDTO(), "CIS").get("d"));
        server.verify();
    }

    @Test(expected = TeldaToBadRequestException.class)
    public void otherRegionIsUnsupported() {
        service.sendNewProductInfo(new CdmRequestDTO(), "US");
    }
}
