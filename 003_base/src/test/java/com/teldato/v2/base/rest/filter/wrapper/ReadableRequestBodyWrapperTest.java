/*
 * Checks that the wrapper serves the same body to the input stream, the reader and getRequestBody,
 * and that parameters parsed from a form body are merged with those the request already had.
 */
package com.teldato.v2.base.rest.filter.wrapper;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.util.StreamUtils;

public class ReadableRequestBodyWrapperTest {

    @Test
    public void bodyReadsTwiceAndFormParametersSurvive() throws Exception {
        // like a container, the mock does not parse the form body into parameters itself
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/oauth/token");
        request.setContentType("application/x-www-form-urlencoded");
        request.setCharacterEncoding("UTF-8");
        // Stands in for a query-string parameter that must still be found next to the form
        // parameters.
        request.setParameter("grant_type", "password");
        request.setContent("sa_guid=g%201&name=J%C3%BCrgen".getBytes(StandardCharsets.UTF_8));

        ReadableRequestBodyWrapper wrapper = new ReadableRequestBodyWrapper(request);

        // Each call wraps the kept bytes in a new stream, so reading the stream here does not
        // empty the reader on the next line.
        assertEquals("sa_guid=g%201&name=J%C3%BCrgen", StreamUtils.copyToString(wrapper.getInputStream(), StandardCharsets.UTF_8));
        assertEquals("sa_guid=g%201&name=J%C3%BCrgen", wrapper.getReader().readLine());
        assertEquals("sa_guid=g%201&name=J%C3%BCrgen", wrapper.getRequestBody());
        // %20 decodes to a space, and %C3%BC decodes to ü because the declared encoding is UTF-8.
        assertEquals("g 1", wrapper.getParameter("sa_guid"));
        assertEquals("Jürgen", wrapper.getParameter("name"));
        assertEquals("password", wrapper.getParameter("grant_type"));
    }
}
