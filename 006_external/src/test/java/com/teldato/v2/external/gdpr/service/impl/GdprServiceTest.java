package com.teldato.v2.external.gdpr.service.impl;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.teldato.v2.base.util.security.SHA1RSASecurity;
import com.teldato.v2.base.web.gdpr.enumeration.GdprType;
import com.teldato.v2.external.config.HttpClientConfig;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.env.MockEnvironment;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

public class GdprServiceTest {

    @Test
    public void executionInputIsSigned() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();

        HttpClientConfig config = new HttpClientConfig();
        ReflectionTestUtils.setField(config, "env", new MockEnvironment());
        RestTemplate restTemplate = config.externalRestTemplate();
        MockRestServiceServer server = MockRestServiceServer.bindTo(restTemplate).build();

        GdprService service = new GdprService();
        ReflectionTestUtils.setField(service, "externalRestTemplate", restTemplate);
        ReflectionTestUtils.setField(service, "executionUrl", "http://gdpr.test/execution");
        ReflectionTestUtils.setField(service, "deleteStateMachineArn", "arn:delete");
        ReflectionTestUtils.setField(service, "apiKey", "key1");
        ReflectionTestUtils.setField(service, "deletePrivateKey", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));

        StringBuilder input = new StringBuilder();
        server.expect(requestTo("http://gdpr.test/execution")).andExpect(header("x-api-key", "key1"))
                .andExpect(jsonPath("$.stateMachineArn").value("arn:delete"))
                .andExpect(jsonPath("$.name").value("gdpr-execution-42_2"))
                .andExpect(request -> input.append(new JSONObject(((MockClientHttpRequest) request).getBodyAsString()).getString("input")))
                .andRespond(withSuccess("{\"executionArn\":\"arn:exec:42\",\"startDate\":1700000000}", MediaType.APPLICATION_JSON));

        assertTrue(service.executeGdprProcess("m1", "g1", "caller1", null, 42L, 1700000000000L,
                GdprType.DELETE.getValue(), "EU", 2, "C", 0, "DE"));

        String signature = new JSONObject(input.toString()).getString("signature");
        assertTrue(SHA1RSASecurity.verifySignature(SHA1RSASecurity.normalize("caller1|1700000000000|m1|g1"), signature, keys.getPublic()));
    }
}
