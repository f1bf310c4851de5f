/*
 * Calls SamsungAccountClient against the account server on the stubs ports for the seed user. It
 * covers exchanging an authorization code for a token, reading a profile, resolving a guid from a
 * login id or SSO token, and validating access tokens.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;
import com.teldato.v2.external.samsung.account.SamsungAccountClient;
import com.teldato.v2.external.samsung.account.dto.AccessTokenDTO;
import com.teldato.v2.external.samsung.account.dto.SamsungAccountUserDTO;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SamsungAccountClientImpl against the account server stand-in (seed user k7Qm2xW9pL).
 */
public class SamsungAccountClientTest extends StubsContextTest {

    /**
     * The HTTPS port that serves the /account/ paths; it is passed as the domain for the token and
     * validation calls.
     */
    private static final String LICENSE_DOMAIN = "127.0.0.1:18443";
    /**
     * The HTTP port that serves the OAuth2 token path.
     */
    private static final String AUTH_DOMAIN = "127.0.0.1:18080";
    private static final String GUID = "k7Qm2xW9pL";
    /**
     * Basic credentials in the "id:secret" form, base64-encoded, passed to validAccessToken with
     * the app id members_app_id.
     */
    private static final String APP_AUTH = Base64.getEncoder()
            .encodeToString("members_app_id:members-app-secret".getBytes(StandardCharsets.UTF_8));

    @Autowired
    private SamsungAccountClient client;

    @Test
    public void getsAnAccessTokenForAnAuthorizationCode() throws Exception {
        // Each test that needs a token exchanges its own authorization code.
        AccessTokenDTO token = client.getAccessToken(LICENSE_DOMAIN, AUTH_DOMAIN, "auth-code-minji-1");

        assertEquals("bearer", token.getTokenType());
        assertEquals(Long.valueOf(3600), token.getExpiresIn());
    }

    @Test
    public void readsAProfile() {
        SamsungAccountUserDTO user = client.getUser(GUID);

        assertEquals(GUID, user.getGuid());
        assertEquals("minji.park@example.com", user.getLoginId());
        // The four fields are joined with spaces so one assertion checks them all.
        assertEquals("Minji Park F 19920314", user.getFirstName() + " " + user.getLastName() + " " + user.getGender()
                + " " + user.getBirthDate());
    }

    @Test
    public void looksUpAUserIdByLoginId() {
        assertEquals(GUID, client.getUserId("minji.park@example.com"));
    }

    @Test
    public void checksAnSsoToken() {
        // isSsoTokenValid answers the guid of the session, not a boolean.
        assertEquals(GUID, client.isSsoTokenValid("sso-session-minji"));
    }

    @Test
    public void acceptsAnIssuedTokenAndRejectsOneTheServerNeverIssued() throws Exception {
        // validAccessToken returns nothing: it throws when the server refuses the token
        String accessToken = client.getAccessToken(LICENSE_DOMAIN, AUTH_DOMAIN, "auth-code-minji-2").getAccessToken();
        // A fresh token from getAccessToken is used, so both validations below must return without
        // throwing.
        client.validAccessToken(LICENSE_DOMAIN, accessToken, "members_app_id", GUID, APP_AUTH);
        client.validAccessTokenForAllService(LICENSE_DOMAIN, accessToken, GUID, null);

        try {
            // fail() raises an AssertionError, which the catch below does not take, so the test
            // fails if no exception is thrown.
            client.validAccessToken(LICENSE_DOMAIN, "never-issued", "members_app_id", GUID, APP_AUTH);
            fail();
        } catch (TeldaToBadRequestException e) {
            assertEquals(TeldaToErrorCode.INVALID_ACCESS_TOKEN, e.getError().getTeldaToErrorCode());
        }
    }
}
