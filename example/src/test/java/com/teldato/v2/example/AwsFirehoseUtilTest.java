/*
 * Sends two JSON records in one batch to a delivery stream, then fetches from the stubs server
 * what that stream received.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertTrue;

import com.teldato.v2.external.aws.AwsFirehoseUtil;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.client.RestTemplate;

/**
 * AwsFirehoseUtil against the Firehose stand-in, which keeps what each delivery stream received.
 */
public class AwsFirehoseUtilTest extends StubsContextTest {

    @Autowired
    private AwsFirehoseUtil awsFirehoseUtil;

    @Test
    public void recordsArriveOneLineEach() {
        awsFirehoseUtil.putRecordBatch(Arrays.asList("{\"n\":1}", "{\"n\":2}"), "example-api-log");

        String delivered = new RestTemplate().getForObject("http://127.0.0.1:18080/stubs/firehose/example-api-log",
                String.class);
        // Each record must arrive followed by a newline and in send order; the whole delivery is
        // the assertion message when it fails.
        assertTrue(delivered, delivered.contains("{\"n\":1}\n{\"n\":2}\n"));
    }
}
