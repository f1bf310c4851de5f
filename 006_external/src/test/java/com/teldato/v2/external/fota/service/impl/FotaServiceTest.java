package com.teldato.v2.external.fota.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withBadRequest;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.teldato.v2.external.config.HttpClientConfig;
import com.teldato.v2.external.fota.dto.ResultDTO;
import com.teldato.v2.external.fota.enumeration.FotaImeiType;
import com.teldato.v2.external.fota.service.factory.FotaRequestServiceFactory;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.env.MockEnvironment;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

public class FotaServiceTest {

    private static final String GLOBAL = "http://fota.test";
    private static final String CHINA = "http://fota-cn.test";
    private static final String PATH = "/fota/register";

    private final FotaService fotaService = new FotaService();
    private MockRestServiceServer server;

    @Before
    public void setUp() {
        HttpClientConfig config = new HttpClientConfig();
        ReflectionTestUtils.setField(config, "env", new MockEnvironment());
        RestTemplate restTemplate = config.externalRestTemplate();
        server = MockRestServiceServer.bindTo(restTemplate).build();

        FotaGlobalRequestService global = new FotaGlobalRequestService();
        ReflectionTestUtils.setField(global, "fotaDomain", GLOBAL);
        FotaChinaRequestService china = new FotaChinaRequestService();
        ReflectionTestUtils.setField(china, "fotaDomain", CHINA);
        ReflectionTestUtils.setField(china, "appId", "app1");
        ReflectionTestUtils.setField(china, "secretKey", "secret1");
        ReflectionTestUtils.setField(china, "ospVersion", "2.0");
        FotaRequestServiceFactory factory = new FotaRequestServiceFactory();
        ReflectionTestUtils.setField(factory, "fotaGlobalRequestService", global);
        ReflectionTestUtils.setField(factory, "fotaChinaRequestService", china);

        ReflectionTestUtils.setField(fotaService, "fotaUrlRegisterBeta", PATH);
        ReflectionTestUtils.setField(fotaService, "externalRestTemplate", restTemplate);
        ReflectionTestUtils.setField(fotaService, "fotaRequestServiceFactory", factory);
    }

    private ResultDTO register(Long branchId) {
        return fotaService.register("35209900176148", "group1", "SM-A1", "CHC", FotaImeiType.IMEI, branchId);
    }

    @Test
    public void chinaRequestIsSignedAndOtherBranchesGoToGlobal() throws Exception {
        Map<String, String> auth = new HashMap<>();
        StringBuilder body = new StringBuilder();
        server.expect(requestTo(CHINA + PATH)).andExpect(method(HttpMethod.PUT))
                .andExpect(header("x-osp-appId", "app1"))
                .andExpect(request -> {
                    for (String field : request.getHeaders().getFirst("Authorization").split(",")) {
                        auth.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
                    }
                    body.append(((MockClientHttpRequest) request).getBodyAsString());
                })
                .andRespond(withSuccess("true", MediaType.TEXT_PLAIN));
        server.expect(requestTo(GLOBAL + PATH)).andExpect(request -> assertFalse(request.getHeaders().containsKey("Authorization")))
                .andRespond(withSuccess("true", MediaType.TEXT_PLAIN));

        assertTrue(register(3L).isStatus());
        assertTrue(register(1L).isStatus());
        server.verify();

        // OAuth 1.0 HMAC-SHA1 over METHOD&url&sorted parameters, with the body appended
        String params = "oauth_consumer_key=app1&oauth_nonce=" + auth.get("oauth_nonce")
                + "&oauth_signature_method=HmacSHA1&oauth_timestamp=" + auth.get("oauth_timestamp") + "&oauth_version=1.0";
        String base = "PUT&" + URLEncoder.encode(CHINA + PATH, "UTF-8") + "&" + URLEncoder.encode(params, "UTF-8") + "&" + body;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret1".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8))), auth.get("oauth_signature"));
    }

    @Test
    public void registerCountsAlreadyRegisteredAsSuccess() {
        server.expect(requestTo(GLOBAL + PATH)).andRespond(withBadRequest().contentType(MediaType.TEXT_XML)
                .body("<error><code>FUD_3001</code><message>Information which has already been registered.</message></error>"));
        server.expect(requestTo(GLOBAL + PATH)).andRespond(withBadRequest().contentType(MediaType.TEXT_XML)
                .body("<error><code>FUD_3000</code></error>"));

        assertTrue(register(1L).isStatus());
        ResultDTO failed = register(1L);
        assertFalse(failed.isStatus());
        assertEquals("FUD_3000", failed.getError().getCode());
    }
}
