/*
 * Checks HttpHeaderManager.handleHttpHeader on the channel, network, device, info and user-info
 * headers. A valid set is split and stored on the request, where the getters read it back. Each
 * malformed or missing header must raise a TeldaToBadRequestException with code 4012.
 */
package com.teldato.v2.base.rest.http.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class HttpHeaderManagerTest {

    /**
     * A null value leaves that header off, to test missing headers.
     */
    private static MockHttpServletRequest request(String ch, String nw, String dvc, String info) {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/v2/test");
        String[][] headers = { { "x-mbrs-ch", ch }, { "x-mbrs-nw", nw }, { "x-mbrs-dvc", dvc }, { "x-mbrs-info", info } };
        for (String[] header : headers) {
            if (header[1] != null) {
                request.addHeader(header[0], header[1]);
            }
        }
        return request;
    }

    @Test
    public void storesValidHeadersAsAttributes() {
        MockHttpServletRequest request = request("KOO", "450/05", "SM-G991N/11.0", "app_1/4.2.1/com.example.app");
        // user-info splits at its first slash: "abcDE12345" becomes the guid and the rest,
        // "dev/1", the members device id.
        request.addHeader("user-info", "abcDE12345/dev/1");
        // handleHttpHeader has to run before the getters, which read what it stored on the
        // request.
        HttpHeaderManager.handleHttpHeader(request);

        assertEquals("KOO", HttpHeaderManager.getCsc(request));
        // "450/05" splits into mcc "450" and mnc "05"; the leading zero is kept because the values
        // stay strings.
        assertEquals("450", HttpHeaderManager.getMcc(request));
        assertEquals("05", HttpHeaderManager.getMnc(request));
        assertEquals("SM-G991N", HttpHeaderManager.getDeviceModel(request));
        assertEquals("11.0", HttpHeaderManager.getOsVersion(request));
        assertEquals("app_1", HttpHeaderManager.getApplicationID(request));
        assertEquals("4.2.1", HttpHeaderManager.getApplicationVersion(request));
        assertEquals("com.example.app", HttpHeaderManager.getApplicationPackage(request));
        assertEquals("abcDE12345", HttpHeaderManager.getGuid(request));
        assertEquals("dev/1", HttpHeaderManager.getMembersDeviceId(request));
    }

    @Test
    public void rejectsMalformedOrMissingHeaders() {
        // The failing cases are: no channel or network header, an mcc with a letter, no device
        // header, an OS version ending in a dot, and a package starting with a digit.
        MockHttpServletRequest[] bad = {
                request(null, null, "SM-G991N/11.0", "app_1/4.2.1"),
                request("KOO", "45a/05", "SM-G991N/11.0", "app_1/4.2.1"),
                request("KOO", "450/05", null, "app_1/4.2.1"),
                request("KOO", "450/05", "SM-G991N/11.", "app_1/4.2.1"),
                request("KOO", "450/05", "SM-G991N/11.0", "app_1/4.2.1/1pkg") };
        for (MockHttpServletRequest request : bad) {
            try {
                HttpHeaderManager.handleHttpHeader(request);
                fail("no exception");
            } catch (TeldaToBadRequestException e) {
                // Every failing case uses the same code, 4012.
                assertEquals("4012", e.getError().getErrorCode());
            }
        }
    }
}
