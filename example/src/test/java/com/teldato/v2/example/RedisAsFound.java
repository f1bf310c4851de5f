package com.teldato.v2.example;

import java.util.Set;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Test-only: leaves the machine's Redis as the tests found it. When a context closes, the keys that
 * were not there when it started (the answers the tests cached) are deleted.
 */
@Component
public class RedisAsFound implements DisposableBean {

    private final StringRedisTemplate redis;

    private final Set<String> found;

    public RedisAsFound(StringRedisTemplate redis) {
        this.redis = redis;
        this.found = redis.keys("*");
    }

    @Override
    public void destroy() {
        Set<String> keys = redis.keys("*");
        keys.removeAll(found);
        redis.delete(keys);
    }
}
