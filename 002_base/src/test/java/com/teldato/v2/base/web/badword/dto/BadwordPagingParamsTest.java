/*
 * Checks BadwordPagingParams.generateQueryString with default values and again after both fields
 * are set.
 */
package com.teldato.v2.base.web.badword.dto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BadwordPagingParamsTest {

    @Test
    public void generatesQueryString() {
        BadwordPagingParams params = new BadwordPagingParams();
        // Unset, langId is written as 0 and text as empty, each after a leading ampersand.
        assertEquals("&langId=0&text=", params.generateQueryString());

        params.setLangId(2L);
        params.setText("ab");
        assertEquals("&langId=2&text=ab", params.generateQueryString());
    }
}
