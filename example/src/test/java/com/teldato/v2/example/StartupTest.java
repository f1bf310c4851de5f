/*
 * Starts application contexts itself, under the stubs profile, on a free port with a chosen
 * role-policy name. One test checks that the context stays up with the attached policy and exposes
 * the decrypted members key, and that it is not active without that policy. The other builds an
 * AwsKMSUtil by hand, feeds it an altered encrypted key and checks the fallback key. The members
 * key is a static field shared by the JVM, so the second test restores it afterwards.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.base.util.common.AwsKMSUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.mock.env.MockEnvironment;
import org.springframework.test.util.ReflectionTestUtils;

import stubs.Stubs;

/**
 * The example's start under the stubs profile: the instance role's policy check (instance metadata
 * and IAM stand-ins) and the members key's decryption through the stand-in KMS.
 */
public class StartupTest {

    @BeforeClass
    public static void startStubs() {
        // Stubs.start returns at once when the servers are already running in this JVM.
        Stubs.start();
    }

    private static ConfigurableApplicationContext run(String rolePolicy) {
        // Port 0 lets the server pick a free port.
        return new SpringApplicationBuilder(ExampleApplication.class).profiles("stubs")
                .run("--server.port=0", "--aws.instance-profile.role-policy=" + rolePolicy);
    }

    @Test
    public void staysUpWithThePolicyAndShutsDownWithout() {
        ConfigurableApplicationContext context = run("example-service-policy");
        try {
            assertTrue(context.isActive());
            assertEquals("i7MgWfEgVmEsL9Ok", AwsKMSUtil.getMembersKey());
        } finally {
            // The context is closed in finally so that it does not stay open when an assertion
            // fails.
            context.close();
        }

        // The application is expected to have stopped its own context when the policy is missing,
        // so the test does not close it.
        assertFalse(run("not-attached-policy").isActive());
    }

    @Test
    public void membersKeyFallsBackWhenKmsRefuses() {
        // A plain instance rather than a bean; env, key and encryptedKey are set by reflection in
        // place of injection.
        AwsKMSUtil kmsUtil = new AwsKMSUtil();
        MockEnvironment env = new MockEnvironment();
        env.setActiveProfiles("stubs");
        ReflectionTestUtils.setField(kmsUtil, "env", env);
        ReflectionTestUtils.setField(kmsUtil, "key", "fallbackKey01234");
        // The profile's message with the last byte of its encrypted data key changed: the stand-in
        // KMS refuses to decrypt it.
        YamlPropertiesFactoryBean yaml = new YamlPropertiesFactoryBean();
        yaml.setResources(new ClassPathResource("application-stubs.yml"));
        // The encrypted members key comes from the same application-stubs.yml that the stubs
        // profile loads.
        byte[] message = Base64.getDecoder().decode(yaml.getObject().getProperty("members.aws.encryptedMembersKey"));
        byte[] keyArn = "4608-935c-9805766583f4".getBytes(StandardCharsets.UTF_8);
        // The edk span starts two bytes after the key ARN fragment, and those two bytes are its
        // big-endian length. For example, 0x00 and 0xB8 give 184, so the last byte of the span is
        // at edkStart + 183.
        int edkStart = indexOf(message, keyArn) + keyArn.length + 2;
        int edkLength = ((message[edkStart - 2] & 0xff) << 8) | (message[edkStart - 1] & 0xff);
        // XOR with 1 flips the lowest bit of that last byte and leaves the rest of the message
        // unchanged.
        message[edkStart + edkLength - 1] ^= 1;
        ReflectionTestUtils.setField(kmsUtil, "encryptedKey", Base64.getEncoder().encodeToString(message));

        // Saved because initializer overwrites the static members key that the other tests in the
        // JVM read.
        String membersKey = AwsKMSUtil.getMembersKey();
        try {
            kmsUtil.initializer();

            assertEquals("fallbackKey01234", AwsKMSUtil.getMembersKey());
        } finally {
            ReflectionTestUtils.setField(AwsKMSUtil.class, "membersKey", membersKey);
        }
    }

    /**
     * Returns the first offset where part occurs in data, comparing a copied slice at each
     * position. It throws when part never occurs.
     */
    private static int indexOf(byte[] data, byte[] part) {
        for (int i = 0; i + part.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part)) {
                return i;
            }
        }
        throw new IllegalArgumentException("not found");
    }
}
