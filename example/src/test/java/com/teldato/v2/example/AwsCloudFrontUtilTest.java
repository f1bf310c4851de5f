/*
 * Invalidates one static file and a whole image folder through AwsCloudFrontUtil, then reads back
 * the paths recorded for each distribution id from the stubs server and checks that each landed
 * under its own distribution.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertTrue;

import com.teldato.v2.external.aws.AwsCloudFrontUtil;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.client.RestTemplate;

/**
 * AwsCloudFrontUtil against the CloudFront stand-in, which records the invalidated paths per
 * distribution.
 */
public class AwsCloudFrontUtilTest extends StubsContextTest {

    @Autowired
    private AwsCloudFrontUtil awsCloudFrontUtil;

    @Test
    public void invalidationIsRecordedUnderItsDistribution() {
        awsCloudFrontUtil.invalidateStatic("cf", "a.png");
        awsCloudFrontUtil.invalidateImg("cf");

        RestTemplate rest = new RestTemplate();
        // A static invalidation records the exact file path, while invalidateImg, given only a
        // folder, records a wildcard for everything under it.
        assertTrue(rest.getForObject("http://127.0.0.1:18080/stubs/cloudfront/E1STUBSSTATIC", String.class)
                .contains("/stubs/cf/a.png\n"));
        assertTrue(rest.getForObject("http://127.0.0.1:18080/stubs/cloudfront/E1STUBSIMG", String.class)
                .contains("/stubs/cf/*\n"));
    }
}
