/*
 * Base class whose listener checks, once Spring reports the application ready, that the instance
 * role holds the required policy. When it does not, the listener closes the application context.
 * The injected fields and the listener take effect only on an instance that Spring manages.
 */
package com.teldato.v2.base.rest.application;

import com.teldato.v2.base.policy.InstanceProfilePolicyCheckManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationContext;
import org.springframework.context.event.EventListener;

public class TeldaToBaseApplication {

    /**
     * Uses the runtime class, so a subclass's name appears in the log output.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ApplicationContext appContext;

    @Autowired
    private InstanceProfilePolicyCheckManager policyCheckManager;

    /**
     * Once the application has started, shuts it down when the instance role lacks the policy.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void checkInstanceProfilePolicy() {
        if (!this.policyCheckManager.isContainsPolicy()) {
            logger.error("The instance profile role does not have the required policy. The application shuts down.");
            this.shutDown();
        }
    }

    private void shutDown() {
        // The exit code generator gives 0, and SpringApplication.exit returns that value after
        // closing the context. The value is not passed on here.
        SpringApplication.exit(this.appContext, () -> 0);
    }
}
