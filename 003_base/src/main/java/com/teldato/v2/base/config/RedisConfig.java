/*
 * Turns on Spring's annotation-driven caching only when the property cache.default.enabled equals
 * true; otherwise this configuration is not registered.
 */
package com.teldato.v2.base.config;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableCaching
@ConditionalOnProperty(value = "cache.default.enabled", havingValue = "true")
public class RedisConfig {

    public RedisConfig() {}

}
