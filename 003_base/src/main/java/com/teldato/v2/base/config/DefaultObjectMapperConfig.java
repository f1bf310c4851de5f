/*
 * Adjusts the shared Jackson ObjectMapper once after injection, so that serializing a type that
 * names a JSON filter does not fail when no filter with that id is registered.
 */
package com.teldato.v2.base.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

/**
 * Default Object mapper 설정 클래스
 */
@Configuration
public class DefaultObjectMapperConfig {

    @Autowired
    private ObjectMapper objectMapper;

    @PostConstruct
    public void SetObejctMapper() {
        SimpleFilterProvider nullFilter = new SimpleFilterProvider();
        // With the unknown-id check off, a missing filter id resolves to no filter, and the
        // object's properties are written unfiltered instead of raising an error.
        nullFilter.setFailOnUnknownId(false);
        objectMapper.setFilterProvider(nullFilter);
    }

}
