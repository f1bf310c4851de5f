/*
 * Tests HttpGdprDeleteCheckInterceptor.preHandle against mock DELETE requests. Each request
 * carries caller, timestamp and signature headers, signed with a fresh RSA key pair whose public
 * half is injected into the interceptor. The request helper signs whatever text the test passes
 * in, so a test can make the signature disagree with the request it is attached to. Every case
 * must end in a TeldaToBadRequestException with the expected error code.
 */
package com.teldato.v2.base.rest.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.base.util.security.SHA1RSASecurity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.servlet.HandlerMapping;

public class HttpGdprDeleteCheckInterceptorTest {

    private final HttpGdprDeleteCheckInterceptor interceptor = new HttpGdprDeleteCheckInterceptor();
    private KeyPair keyPair;

    @Before
    public void setUp() throws Exception {
        // A new 1024-bit key pair is made before each test; its public key, Base64 of the encoded
        // form, goes into the private deletePublicKey field so signatures made with the private
        // half can verify.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        ReflectionTestUtils.setField(interceptor, "deletePublicKey",
                Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
    }

    private MockHttpServletRequest request(String guid, long timestamp, String signedText) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("DELETE", "/v1/internal/gdpr/m1");
        // No handler mapping runs on a mock request, so the path variable map that supplies
        // membersId "m1" is set by hand.
        request.setAttribute(HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE, Collections.singletonMap("membersId", "m1"));
        // A null guid leaves the parameter off the request entirely, which is the missing-guid
        // case.
        if (guid != null) {
            request.setParameter("guid", guid);
        }
        String privateKey = Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded());
        request.addHeader("x-mbrs-gdpr-caller", "gdpr");
        request.addHeader("x-mbrs-gdpr-timestamp", String.valueOf(timestamp));
        // The text is normalized before signing, the same normalize the interceptor is expected to
        // apply before verifying.
        request.addHeader("x-mbrs-gdpr-signature", SHA1RSASecurity.getSignature(
                SHA1RSASecurity.normalize(signedText), SHA1RSASecurity.getPrivateKey(privateKey)));
        return request;
    }

    private void assertRejected(MockHttpServletRequest request, TeldaToErrorCode code) throws Exception {
        try {
            // The handler is null, so the rejection has to happen before any handler would be
            // used.
            interceptor.preHandle(request, new MockHttpServletResponse(), null);
            // fail throws an AssertionError, which the catch below does not take, so a request
            // that passes the check fails the test.
            fail("expected " + code);
        } catch (TeldaToBadRequestException e) {
            assertEquals(code, e.getError().getTeldaToErrorCode());
        }
    }

    @Test
    public void rejectsWrongSignatureStaleTimestampAndMissingGuid() throws Exception {
        long now = System.currentTimeMillis();
        // The signature covers "other" in place of the guid "g1", so it does not match the
        // request.
        assertRejected(request("g1", now, "gdpr|" + now + "|m1|other"), TeldaToErrorCode.UNAUTHORIZED_CLIENT);

        // 25 hours is 90,000,000 ms; the text is signed correctly, so the rejection can come only
        // from the age of the timestamp.
        long stale = now - 25L * 60 * 60 * 1000;
        assertRejected(request("g1", stale, "gdpr|" + stale + "|m1|g1"), TeldaToErrorCode.UNAUTHORIZED_CLIENT);

        // A missing guid gives INVALID_PARAMETER, not UNAUTHORIZED_CLIENT.
        assertRejected(request(null, now, "gdpr|" + now + "|m1|null"), TeldaToErrorCode.INVALID_PARAMETER);
    }
}
