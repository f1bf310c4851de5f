package com.teldato.v2.example;

import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.netflix.ribbon.SpringClientFactory;
import org.springframework.stereotype.Component;

/**
 * Test-only: makes the load balancers of the internal services as soon as a context's beans exist.
 * Closing an application context (StartupTest closes its own) resets the Archaius configuration
 * that all contexts of the test JVM share; a load balancer made after that finds no servers, while
 * one made before keeps the servers it read.
 */
@Component
public class RibbonClientsAtStart implements SmartInitializingSingleton {

    @Autowired
    private SpringClientFactory clientFactory;

    @Override
    public void afterSingletonsInstantiated() {
        for (String serviceId : new String[] {"auth-server", "members-user", "user-module", "common-module",
                "myproduct-module", "log-module"}) {
            clientFactory.getLoadBalancer(serviceId);
        }
    }
}
