/*
 * Lets the example paths and the API docs path through without authentication, as a
 * resource-server rule at highest precedence so it comes ahead of any lower-ordered configurer.
 */
package com.teldato.v2.example;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;

/**
 * The example service's own rule, applied before the base's rules deny every other path.
 */
@Configuration
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ExampleSecurityConfig extends ResourceServerConfigurerAdapter {

    @Override
    public void configure(HttpSecurity http) throws Exception {
        http.authorizeRequests().antMatchers("/example/**", "/v2/api-docs").permitAll();
    }
}
