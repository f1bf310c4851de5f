package com.teldato.v2.auth.common.component;

import static org.junit.Assert.assertEquals;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.rest.exception.error.TeldaToErrorCode;

import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.ServletWebRequest;

public class CustomOAuth2ErrorAttributesTest {

    private final CustomOAuth2ErrorAttributes errorAttributes = new CustomOAuth2ErrorAttributes();

    private Map<String, Object> attributes(MockHttpServletRequest request) {
        return errorAttributes.getErrorAttributes(new ServletWebRequest(request), false);
    }

    @Test
    public void membersAndUnauthorizedErrorsAnswer400WithMembersCode() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setAttribute("javax.servlet.error.status_code", 500);
        request.setAttribute("javax.servlet.error.exception",
                new TeldaToBadRequestException(TeldaToErrorCode.BRANCH_NOT_SAME));
        Map<String, Object> body = attributes(request);
        assertEquals("4036", body.get("errorCode"));
        assertEquals(TeldaToErrorCode.BRANCH_NOT_SAME.getMessage(), body.get("errorMessage"));
        assertEquals(400, request.getAttribute("javax.servlet.error.status_code"));

        // A bad request wrapping another kind of exception answers its own code.
        TeldaToBadRequestException wrapping = new TeldaToBadRequestException(new IllegalArgumentException("bad"));
        request = new MockHttpServletRequest();
        request.setAttribute("javax.servlet.error.exception", wrapping);
        assertEquals(wrapping.getError().getTeldaToErrorCode().getCode(), attributes(request).get("errorCode"));

        request = new MockHttpServletRequest();
        request.setAttribute("javax.servlet.error.status_code", 401);
        body = attributes(request);
        assertEquals("4003", body.get("errorCode"));
        assertEquals(2, body.size());
        assertEquals(400, request.getAttribute("javax.servlet.error.status_code"));
    }
}
