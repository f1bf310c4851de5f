package com.teldato.v2.auth.common.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.teldato.v2.auth.common.config.RestTemplateConfiguration;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.oauth2.common.exceptions.OAuth2Exception;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.token.DefaultAccessTokenConverter;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

public class MembersRemoteTokenServicesTest {

    private static final String CHECK_TOKEN = "http://auth/oauth/check_token";

    private MembersRemoteTokenServices tokenServices;
    private MockRestServiceServer server;

    @Before
    public void setUp() {
        RestTemplate loadBalanced = new RestTemplateConfiguration().loadBalanced();
        server = MockRestServiceServer.bindTo(loadBalanced).build();
        MembersUserAuthenticationConverter userConverter = new MembersUserAuthenticationConverter();
        userConverter.setUserDetailsService(name -> {
            if ("locked".equals(name)) {
                throw new TeldaToBadRequestException(TeldaToErrorCode.GDPR_PROTECTED);
            }
            return new User(name, "", Collections.emptyList());
        });
        DefaultAccessTokenConverter converter = new DefaultAccessTokenConverter();
        converter.setUserTokenConverter(userConverter);
        tokenServices = new MembersRemoteTokenServices(loadBalanced);
        tokenServices.setClientId("client");
        tokenServices.setClientSecret("secret");
        tokenServices.setCheckTokenEndpointUrl(CHECK_TOKEN);
        tokenServices.setAccessTokenConverter(converter);
    }

    @Test
    public void validTokenGivesAuthenticationWithMembersDetails() {
        server.expect(requestTo(CHECK_TOKEN)).andExpect(method(HttpMethod.POST))
                .andExpect(header("Authorization", "Basic Y2xpZW50OnNlY3JldA=="))
                .andExpect(content().string("token=tok1"))
                .andRespond(withSuccess("{\"active\":true,\"user_name\":\"guid000001\",\"client_id\":\"app\","
                        + "\"device\":{\"model\":\"SM1\"},\"network\":{\"mcc\":\"262\"},\"branch\":{\"id\":7}}",
                        MediaType.APPLICATION_JSON));

        OAuth2Authentication auth = tokenServices.loadAuthentication("tok1");

        server.verify();
        Map<?, ?> details = (Map<?, ?>) auth.getUserAuthentication().getDetails();
        assertEquals("guid000001", auth.getName());
        assertEquals("SM1", ((Map<?, ?>) details.get("device")).get("model"));
        assertEquals("262", ((Map<?, ?>) details.get("network")).get("mcc"));
        assertEquals(7, ((Map<?, ?>) details.get("branch")).get("id"));
    }

    @Test
    public void aUserFailureGivesOAuth2ExceptionWithTheMembersErrorAsCause() {
        server.expect(requestTo(CHECK_TOKEN))
                .andRespond(withSuccess("{\"active\":true,\"user_name\":\"locked\"}", MediaType.APPLICATION_JSON));
        try {
            tokenServices.loadAuthentication("tok2");
            fail();
        } catch (OAuth2Exception e) {
            // the translator of the resource server looks for the members error in the cause
            assertTrue(e.getCause() instanceof TeldaToBadRequestException);
        }
    }
}
