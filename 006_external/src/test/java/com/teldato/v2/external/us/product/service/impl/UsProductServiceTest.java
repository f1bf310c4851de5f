/*
 * Builds a UsProductService from a logging RestTemplate bound to a MockRestServiceServer, an
 * ObjectMapper and a base URL, all set by reflection. A 400 answer carrying result code 1001 must
 * reach the caller as HttpClientErrorException with status 400, not be turned into a normal
 * return.
 */
package com.teldato.v2.external.us.product.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withBadRequest;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldato.v2.external.config.LoggingRestTemplateConfiguration;
import com.teldato.v2.external.us.product.dto.UsProductDTO;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

public class UsProductServiceTest {

    @Test
    public void aClientErrorOtherThanAlreadyRegisteredIsThrown() {
        UsProductService service = new UsProductService();
        RestTemplate restTemplate = new LoggingRestTemplateConfiguration().loggingRestTemplate();
        // bufferContent lets the mocked response body be read more than once, so the logging and
        // the service's own reading can both consume it.
        MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).bufferContent().build();
        ReflectionTestUtils.setField(service, "restTemplate", restTemplate);
        ReflectionTestUtils.setField(service, "objectMapper", new ObjectMapper());
        ReflectionTestUtils.setField(service, "usUrl", "http://us.test");

        server.expect(requestTo("http://us.test/product/registration"))
                .andRespond(withBadRequest().contentType(MediaType.APPLICATION_JSON).body("{\"resultCode\":1001}"));

        try {
            // An empty product is enough, since only the answer matters to this test.
            service.registerUsProduct("g1", new UsProductDTO());
            fail("a 4xx with another result code must be thrown");
        } catch (HttpClientErrorException e) {
            assertEquals(400, e.getRawStatusCode());
        }
    }
}
