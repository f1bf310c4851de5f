package com.teldato.v2.example;

import com.teldato.v2.base.rest.application.TeldaToBaseApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The example service: the shortest service built on the base modules.
 */
@SpringBootApplication(scanBasePackages = "com.teldato.v2")
public class ExampleApplication extends TeldaToBaseApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
