package com.teldato.v2.example;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;

import stubs.Stubs;

/**
 * Base of the tests that run the example service under the stubs profile against the stand-ins.
 * Every subclass shares the one application context: add no configuration in a subclass.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
@ActiveProfiles("stubs")
public abstract class StubsContextTest {

    @BeforeClass
    public static void startStubs() {
        Stubs.start();
    }
}
