/*
 * Sends GET /example through MockMvc with a set of phone headers and checks what the service
 * answers. One test covers the context it resolves from the headers alone. One covers sign-in with
 * a bearer token taken from the stubs auth endpoint. One covers the error codes for rejected
 * headers, and one the Redis cache of the branch lookup. The call counts on the stubs server and
 * the Redis entries are shared by the whole JVM, so the cache test checks differences against a
 * count it reads first rather than absolute numbers.
 */
package com.teldato.v2.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.teldato.v2.base.rest.internal.InternalInterface;
import com.teldato.v2.base.util.cache.CacheHelper;

import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The request path of GET /example against the internal-service stand-ins: the request context,
 * the sign-in check, the error answers and the Redis cache of the lookups.
 */
public class RequestPathTest extends StubsContextTest {

    /**
     * The HTTP port where the stubs serve the internal services and the /stubs/calls counter;
     * ScPlusServiceTest reads its counts through calls as well.
     */
    static final String STUBS = "http://127.0.0.1:18080";
    /**
     * Sent as sa_guid when the token is requested, and expected back as $.guid once signed in.
     */
    private static final String GUID = "k7Qm2xW9pL";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private StringRedisTemplate redis;

    @Autowired
    private InternalInterface internalInterface;

    /** A Korean phone (CSC KOO, network 450/05, Android 11) running the seed application. */
    static HttpHeaders phone() {
        // Builds a new HttpHeaders on each call, so a test can remove or overwrite entries on its
        // own copy without changing what other requests send.
        HttpHeaders headers = new HttpHeaders();
        headers.set("x-mbrs-ch", "KOO");
        headers.set("x-mbrs-nw", "450/05");
        headers.set("x-mbrs-dvc", "SMG991B/11");
        headers.set("x-mbrs-info", "members_app/4.2.1/com.example.members");
        headers.set("Accept-Language", "en_US");
        return headers;
    }

    /**
     * Asks the stubs server how often it has answered this method and path, and parses the
     * plain-text body as an int. The URI template fills in {m} and {p} with encoding, and the
     * count keeps growing over the JVM, so callers compare it with a count read earlier.
     */
    static int calls(String method, String path) {
        return Integer.parseInt(new RestTemplate().getForObject(STUBS + "/stubs/calls?method={m}&path={p}",
                String.class, method, path));
    }

    @Test
    public void resolvesTheRequestContextWithoutSignIn() throws Exception {
        // No Authorization header is sent, so every value here comes from the headers. KOO with
        // MCC 450 gives branch 1 "Korea", en_US gives language 2, and x-mbrs-nw 450/05 is split
        // into mcc "450" and mnc "05".
        mockMvc.perform(get("/example").headers(phone())).andExpect(status().isOk())
                .andExpect(jsonPath("$.branchId").value(1)).andExpect(jsonPath("$.branchName").value("Korea"))
                .andExpect(jsonPath("$.langCode").value("en_US")).andExpect(jsonPath("$.languageId").value(2))
                .andExpect(jsonPath("$.marketingName").value("Galaxy S21 5G"))
                .andExpect(jsonPath("$.deviceType").value("PHONE")).andExpect(jsonPath("$.osId").value(30))
                .andExpect(jsonPath("$.mcc").value("450")).andExpect(jsonPath("$.mnc").value("05"));

        // Without a SIM the MCC is the geoip MCC of the client address.
        HttpHeaders noSim = phone();
        // The CSC changes to BTU together with the address. The expected langCode is en_GB even
        // though Accept-Language still says en_US.
        noSim.remove("x-mbrs-nw");
        noSim.set("x-mbrs-ch", "BTU");
        noSim.set("x-forwarded-for", "81.2.69.160");
        mockMvc.perform(get("/example").headers(noSim)).andExpect(status().isOk())
                .andExpect(jsonPath("$.mcc").value("234")).andExpect(jsonPath("$.branchName").value("United Kingdom"))
                .andExpect(jsonPath("$.langCode").value("en_GB"));

        // Only the application part of x-mbrs-info changes, and that alone turns the answer into
        // 400 with errorCode 4029.
        HttpHeaders otherApp = phone();
        otherApp.set("x-mbrs-info", "other_app/1.0");
        mockMvc.perform(get("/example").headers(otherApp)).andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("4029"));
        // OS version 9.0 instead of 11 on the same model is rejected with errorCode 4050.
        HttpHeaders oldOs = phone();
        oldOs.set("x-mbrs-dvc", "SMG991B/9.0");
        mockMvc.perform(get("/example").headers(oldOs)).andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.errorCode").value("4050"));
    }

    @Test
    public void signsInWithATokenOfTheAuthServer() throws Exception {
        // The token request sends Basic credentials plus the form fields sa_guid and dvc_uuid,
        // posted straight to the stubs /oauth/token and not through MockMvc.
        HttpHeaders tokenRequest = phone();
        tokenRequest.setBasicAuth("example", "example-secret");
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("sa_guid", GUID);
        form.add("dvc_uuid", "R5CT1234ABC");
        Map<?, ?> token = new RestTemplate().postForObject(STUBS + "/oauth/token",
                new HttpEntity<>(form, tokenRequest), Map.class);

        // Signed in, the answer adds the member fields, and its headers map echoes the x-mbrs-*
        // headers but leaves out Authorization.
        mockMvc.perform(get("/example").headers(phone()).header("Authorization", "Bearer " + token.get("access_token")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.membersId").value("M100000001"))
                .andExpect(jsonPath("$.guid").value(GUID)).andExpect(jsonPath("$.preview").value(true))
                .andExpect(jsonPath("$.eulaAgreement").value(true)).andExpect(jsonPath("$.membersDeviceId").isNotEmpty())
                .andExpect(jsonPath("$.headers['x-mbrs-ch']").exists()).andExpect(jsonPath("$.headers.Authorization").doesNotExist());

        // A bearer value that /oauth/token never issued gets 400 with errorCode 4047 rather than
        // being treated as no sign-in.
        mockMvc.perform(get("/example").headers(phone()).header("Authorization", "Bearer not-issued"))
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.errorCode").value("4047"));
    }

    @Test
    public void answersTheSecondBranchLookupFromRedis() throws Exception {
        // The key is the cache name "branch", then "::", then the CacheHelper key for MCC 450 and
        // CSC KOO. Deleting it forces the first request below to miss, whatever earlier tests left
        // in the shared Redis.
        String key = "branch::" + CacheHelper.getBranch("450", "KOO");
        redis.delete(key);
        int before = calls("GET", "/common/branch/search");

        mockMvc.perform(get("/example").headers(phone())).andExpect(status().isOk());
        mockMvc.perform(get("/example").headers(phone())).andExpect(status().isOk());

        // Two requests but one more call on the stubs server: the second lookup came from the
        // Redis entry that the first one wrote.
        assertEquals(before + 1, calls("GET", "/common/branch/search"));
        assertTrue(redis.hasKey(key));
        // A lookup that ignores CSC errors does not take the answer cached for one that does not.
        internalInterface.getBranchInfo("KOO", "450", true, new MockHttpServletRequest());
        // This direct call passes the CSC before the MCC and reaches the stubs server again, so
        // the count rises to before + 2.
        assertEquals(before + 2, calls("GET", "/common/branch/search"));
    }
}
