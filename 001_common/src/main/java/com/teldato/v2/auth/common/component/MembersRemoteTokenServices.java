package com.teldato.v2.auth.common.component;

import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;
import org.springframework.security.oauth2.common.exceptions.OAuth2Exception;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.token.RemoteTokenServices;
import org.springframework.web.client.RestTemplate;

/**
 * Checks a token at the check_token endpoint with the given (load-balanced) client. Failures that
 * are not already OAuth2 errors, such as a TeldaToBadRequestException from loading the user, are
 * wrapped as the cause of an InvalidTokenException, so that the resource server's exception
 * translator can still find them.
 */
public class MembersRemoteTokenServices extends RemoteTokenServices {

    public MembersRemoteTokenServices(RestTemplate restTemplate) {
        setRestTemplate(restTemplate);
    }

    @Override
    public OAuth2Authentication loadAuthentication(String accessToken) {
        try {
            return super.loadAuthentication(accessToken);
        } catch (OAuth2Exception e) {
            throw e;
        } catch (RuntimeException e) {
            throw new InvalidTokenException(e.getMessage(), e);
        }
    }
}
