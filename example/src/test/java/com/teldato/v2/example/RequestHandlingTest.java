/*
 * Checks what the base adds around each request, driven through MockMvc. It covers the signature
 * check on GDPR delete, one API log entry per call, replica and master routing, background error
 * reporting and the API docs. Several tests use ProbeController's /rest/probe endpoints. The log
 * test attaches a ListAppender to apiLogger for one call and detaches it in finally. The error
 * test polls the error-report stub, because events are sent in the background.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import com.teldato.v2.base.util.security.SHA1RSASecurity;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.util.StreamUtils;
import org.springframework.web.client.RestTemplate;

/**
 * What the base does around every request of the example: the GDPR delete check, the API log,
 * read/write routing, error reports to the Sentry stand-in and the API docs.
 */
public class RequestHandlingTest extends StubsContextTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    public void deletesOnlyWithAValidGdprSignature() throws Exception {
        // The private half of the test key pair whose public half is members.key.delete.publicKey.
        String privateKey = StreamUtils.copyToString(
                new ClassPathResource("gdpr-delete-private-key.b64").getInputStream(), StandardCharsets.UTF_8);
        // The signed text joins caller, timestamp, member id and guid with bars; the same values
        // go into path, param and headers, so the server can rebuild and verify it.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SHA1RSASecurity.getSignature(SHA1RSASecurity.normalize("gdpr|" + timestamp + "|M100000001|k7Qm2xW9pL"),
                SHA1RSASecurity.getPrivateKey(privateKey.trim()));

        // The signature covers M100000001 and this guid, so the delete succeeds and echoes the id.
        mockMvc.perform(delete("/internal/gdpr/M100000001").param("guid", "k7Qm2xW9pL").header("x-mbrs-gdpr-caller", "gdpr")
                .header("x-mbrs-gdpr-timestamp", timestamp).header("x-mbrs-gdpr-signature", signature))
                .andExpect(status().isOk()).andExpect(content().string("M100000001"));
        // The same signature does not cover another member.
        mockMvc.perform(delete("/internal/gdpr/M100000002").param("guid", "k7Qm2xW9pL").header("x-mbrs-gdpr-caller", "gdpr")
                .header("x-mbrs-gdpr-timestamp", timestamp).header("x-mbrs-gdpr-signature", signature))
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.errorCode").value("4003"));
    }

    @Test
    public void logsEachCallWithItsBodyAndTraceId() throws Exception {
        Logger apiLogger = (Logger) LoggerFactory.getLogger("apiLogger");
        // A ListAppender keeps events in memory so the test can read the entry for its call.
        ListAppender<ILoggingEvent> entries = new ListAppender<>();
        entries.start();
        apiLogger.addAppender(entries);
        // A random value in the body ties the log entry to this call.
        String body = "{\"probe\":\"" + UUID.randomUUID() + "\"}";
        MvcResult result;
        try {
            // The request carries an Authorization header so the test can check that it stays out
            // of the log.
            result = mockMvc.perform(post("/rest/probe/database").contentType(MediaType.APPLICATION_JSON).content(body)
                    .header("Authorization", "Basic cHJvYmU6cHJvYmU=")).andExpect(status().isOk()).andReturn();
        } finally {
            // Detaching in finally keeps the appender off the shared logger even if the call
            // fails.
            apiLogger.detachAppender(entries);
        }

        // One call must give exactly one log entry.
        assertEquals(1, entries.list.size());
        // The logged fields sit in the marker's private map field and are read by reflection, so
        // renaming that field breaks this line.
        Map<?, ?> fields = (Map<?, ?>) ReflectionTestUtils.getField(entries.list.get(0).getMarker(), "map");
        assertEquals(body, String.valueOf(fields.get("requestBody")));
        assertTrue(fields.containsKey("Content-Type"));
        assertFalse(fields.containsKey("Authorization"));
        String traceId = entries.list.get(0).getMDCPropertyMap().get("traceId");
        // The MDC traceId must equal the transaction-id response header, which links the log line
        // to the answer.
        assertEquals(traceId, result.getResponse().getHeader("transaction-id"));
    }

    @Test
    public void readsThroughTheReplicaAndWritesThroughTheMaster() throws Exception {
        // A GET is routed to the replica and a POST to the master; each endpoint reports the
        // database its connection reached.
        mockMvc.perform(get("/rest/probe/database")).andExpect(content().string("example_replica"));
        mockMvc.perform(post("/rest/probe/database")).andExpect(content().string("example_master"));
    }

    @Test
    public void reportsAnUnexpectedErrorToSentry() throws Exception {
        String message = "probe failure " + UUID.randomUUID();
        mockMvc.perform(get("/rest/probe/failure").param("message", message)).andExpect(status().isInternalServerError());

        // The Sentry client sends its events in the background.
        boolean reported = false;
        // Polls up to 50 times at 100 ms, about five seconds, until the random message reaches the
        // stub's event endpoint.
        for (int i = 0; i < 50 && !reported; i++) {
            Thread.sleep(100);
            reported = new RestTemplate().getForObject(RequestPathTest.STUBS + "/api/1/events/", String.class).contains(message);
        }
        assertTrue(reported);
    }

    @Test
    public void servesTheApiDocsOfTheExampleController() throws Exception {
        // The example endpoint is documented under its generated operation id, while the internal
        // GDPR path is left out of the docs.
        mockMvc.perform(get("/v2/api-docs")).andExpect(status().isOk())
                .andExpect(jsonPath("$.paths['/members/v2/example'].get.operationId").value("getExampleUsingGET"))
                .andExpect(jsonPath("$.paths['/members/v2/internal/gdpr/{membersId}']").doesNotExist());
    }
}
