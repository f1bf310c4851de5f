/*
 * Sets up this service as an OAuth2 resource server that validates bearer tokens by calling a
 * remote check-token endpoint through a load-balanced RestTemplate. configure(resources) wires the
 * token service, the converter chain and the entry point together. The token service passes the
 * check-token response to DefaultAccessTokenConverter, which delegates rebuilding the user to
 * MembersUserAuthenticationConverter, backed by MembersUserDetailsService. Authentication failures
 * go through the entry point's translator, which turns two kinds of cause into 400 responses with
 * a CustomOAuth2Exception body. Only the /rest, /internal and /management prefixes are reachable;
 * this chain denies every other request.
 */
package com.teldato.v2.base.config;

import com.teldato.v2.auth.common.component.CustomOAuth2ErrorAttributes;
import com.teldato.v2.auth.common.component.CustomOAuth2Exception;
import com.teldato.v2.auth.common.component.MembersRemoteTokenServices;
import com.teldato.v2.auth.common.component.MembersUserAuthenticationConverter;
import com.teldato.v2.auth.common.userdetails.MembersUserDetailsService;
import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.servlet.error.ErrorAttributes;
import org.springframework.cloud.client.loadbalancer.LoadBalanced;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.InsufficientAuthenticationException;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configurers.ResourceServerSecurityConfigurer;
import org.springframework.security.oauth2.provider.error.OAuth2AuthenticationEntryPoint;
import org.springframework.security.oauth2.provider.error.WebResponseExceptionTranslator;
import org.springframework.security.oauth2.provider.token.AccessTokenConverter;
import org.springframework.security.oauth2.provider.token.DefaultAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;
import org.springframework.security.oauth2.provider.token.UserAuthenticationConverter;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.web.client.RestTemplate;

/**
 * Scans the com.teldato.v2.auth.common package so that the shared auth beans injected below can be
 * found.
 */
@Configuration
@ComponentScan("com.teldato.v2.auth.common")
@EnableResourceServer
public class OAuth2ResourceConfig extends ResourceServerConfigurerAdapter {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Check-token endpoint that every incoming token is sent to; because the RestTemplate is
     * load-balanced, the host part may be a service name.
     */
    @Value("${members.oauth}")
    private String oauthUrl;

    @Value("${oauth.resource-id}")
    private String resourceId;

    @Value("${oauth.client-id}")
    private String clientId;

    @Value("${oauth.client-secret}")
    private String clientSecret;

    @Autowired
    @LoadBalanced
    private RestTemplate loadBalanced;

    @Autowired
    private MembersUserDetailsService userDetailsService;

    @Autowired
    private CustomOAuth2ErrorAttributes customOAuth2ErrorAttributes;

    public OAuth2ResourceConfig() {}

    @Override
    public void configure(ResourceServerSecurityConfigurer resources) {
        // stateless(false) keeps requests from being limited to token-only authentication; the
        // resource id is compared with the resource ids carried by a validated token.
        resources.resourceId(resourceId).stateless(false);
        // The @Bean methods are called directly here, but the @Configuration proxy returns the
        // container's singletons, so the same instances are shared with other injection points.
        resources.tokenServices(tokenService());
        resources.authenticationEntryPoint(authenticationEntryPoint());
    }

    @Bean
    public AuthenticationEntryPoint authenticationEntryPoint() {
        OAuth2AuthenticationEntryPoint entryPoint = new OAuth2AuthenticationEntryPoint();
        // Without this translator the entry point would use its default one and would not produce
        // the custom 400 bodies built below.
        entryPoint.setExceptionTranslator(exceptionTranslator());
        return entryPoint;
    }

    @Bean
    public WebResponseExceptionTranslator exceptionTranslator() {
        return e -> {
            // Looks at the deepest cause of the failure: for example, if the check-token call ends
            // in a TeldaToBadRequestException whose error is set, that error's TeldaToErrorCode is
            // returned with status 400. The error is null-checked before its code is read.
            if(e.getCause() != null && ExceptionUtils.getRootCause(e.getCause()) != null && ExceptionUtils.getRootCause(e.getCause()) instanceof TeldaToBadRequestException
                    && ((TeldaToBadRequestException) ExceptionUtils.getRootCause(e.getCause())).getError() != null) {
                return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(new CustomOAuth2Exception(((TeldaToBadRequestException) ExceptionUtils.getRootCause(e.getCause())).getError().getTeldaToErrorCode()));
            }
            // Reached when the root cause did not match, for example when no token was sent;
            // missing authentication is reported as 400 with AUTHENTICATION_IS_REQUIRED, not 401.
            if (e instanceof InsufficientAuthenticationException)  {
                return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(new CustomOAuth2Exception(TeldaToErrorCode.AUTHENTICATION_IS_REQUIRED));
            }

            // Any other exception propagates out of the entry point without a translated response
            // body.
            throw e;
        };
    }

    @Bean
    public ResourceServerTokenServices tokenService() {
        // Client id and secret identify this service to the check-token endpoint, and the
        // converter turns the endpoint's response into an OAuth2Authentication.
        MembersRemoteTokenServices tokenServices = new MembersRemoteTokenServices(loadBalanced);
        tokenServices.setClientId(clientId);
        tokenServices.setClientSecret(clientSecret);
        tokenServices.setCheckTokenEndpointUrl(oauthUrl);
        tokenServices.setAccessTokenConverter(accessTokenConverter());

        return tokenServices;
    }

    @Bean
    public AccessTokenConverter accessTokenConverter() {
        DefaultAccessTokenConverter accessTokenConverter = new DefaultAccessTokenConverter();
        // Replacing the user token converter makes the principal come from
        // MembersUserAuthenticationConverter instead of the default converter.
        accessTokenConverter.setUserTokenConverter(userAuthenticationConverter());

        return accessTokenConverter;
    }

    @Bean
    public UserAuthenticationConverter userAuthenticationConverter() {
        MembersUserAuthenticationConverter authenticationConverter = new MembersUserAuthenticationConverter();
        authenticationConverter.setUserDetailsService(userDetailsService);

        return authenticationConverter;
    }

    /**
     * Rules are checked in order: the three prefixes are open at the URL level, and denyAll
     * rejects any other path, so /user/account is refused here even with a valid token. permitAll
     * does not bypass the token filter, so an invalid token sent to an open path still ends at the
     * entry point.
     */
    @Override
    public void configure(HttpSecurity http) throws Exception {
        // @formatter:off
        http
            .authorizeRequests()
                .antMatchers("/rest/**").permitAll()
                .antMatchers("/internal/**").permitAll()
                .antMatchers("/management/**").permitAll()
                .anyRequest()
                .denyAll();
        // @formatter:on
    }

    /**
     * Publishing the injected component as the ErrorAttributes bean makes Spring Boot's error
     * handling use it instead of its default attributes.
     */
    @Bean
    public ErrorAttributes errorAttributes() {
        return customOAuth2ErrorAttributes;
    }
}
