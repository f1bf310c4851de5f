package com.teldato.v2.base.rest.application;

import com.teldato.v2.base.policy.InstanceProfilePolicyCheckManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ExitCodeGenerator;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ApplicationContext;

public class TeldaToBaseApplication {

    /**
     * The logger is named after the runtime class, so subclasses log under their own name.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ApplicationContext appContext;

    @Autowired
    private InstanceProfilePolicyCheckManager policyCheckManager;

    /**
     * Closes the application context and exits with code 0.
     */
    private void shutDown() {
        SpringApplication.exit(this.appContext, (ExitCodeGenerator) () -> 0);
    }
}
