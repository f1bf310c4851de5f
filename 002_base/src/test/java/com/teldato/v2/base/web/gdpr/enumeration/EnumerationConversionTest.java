/*
 * Checks how enumerations from several modules turn codes, names and numbers into constants, and
 * what each one does with input it does not know: throw, return null, or fall back to a default
 * constant.
 */
package com.teldato.v2.base.web.gdpr.enumeration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.base.rest.exception.TeldaToBadRequestException;
import com.teldato.v2.base.web.banner.enumeration.BannerStatus;
import com.teldato.v2.base.web.banner.enumeration.BannerType;
import com.teldato.v2.base.web.category.enumeration.CategoryType;
import com.teldato.v2.base.web.inbox.myactivity.enumeration.TargetType;
import com.teldato.v2.base.web.moreservices.enumeration.ContentType;
import com.teldato.v2.base.web.myproduct.domain.ProductCategory;

import org.junit.Test;

public class EnumerationConversionTest {

    @Test
    public void mapsKnownCodesAndHandlesUnknownOnes() {
        assertEquals(GdprType.DOWNLOAD, GdprType.getGdprType("A", "R"));
        // An unknown type code must throw TeldaToBadRequestException; reaching the next line means
        // the code was accepted, and the test fails.
        try {
            GdprType.getGdprType("X", "R");
            throw new AssertionError("unknown GDPR type accepted");
        } catch (TeldaToBadRequestException expected) {
        }
        assertEquals(GdprChannelTypeCode.GDPRS, GdprChannelTypeCode.getChannelTypeCode("lgpd"));
        // With the first and third arguments fixed at 3, the result is 1 when the second argument
        // is 2 and 3 when it is also 3.
        assertEquals(1, GdprExecutionHistoryStatus.getStatus(3, 2, 3));
        assertEquals(3, GdprExecutionHistoryStatus.getStatus(3, 3, 3));
        assertNull(GdprExecutionHistoryStatus.parse(9));
        // WITHDRAW with COMPLETED counts as completed when the request type is null, but not for a
        // GDPR_GK request.
        assertFalse(GdprExecutionHistoryStatus.isCompleted(GdprType.WITHDRAW, GdprExecutionHistoryStatus.COMPLETED, RequestType.GDPR_GK));
        assertTrue(GdprExecutionHistoryStatus.isCompleted(GdprType.WITHDRAW, GdprExecutionHistoryStatus.COMPLETED, null));

        // BannerType is found both by a hyphenated name and by a number. BannerStatus matching is
        // case-sensitive: "onservice" falls back to ALL instead of ON_SERVICE.
        assertEquals(BannerType.FOR_YOU, BannerType.fromName("for-you"));
        assertEquals(BannerType.HOME_BANNER, BannerType.fromValue(5));
        assertEquals(BannerStatus.ON_SERVICE, BannerStatus.fromValue("onService"));
        assertEquals(BannerStatus.ALL, BannerStatus.fromValue("onservice"));
        // ContentType.valueOf(int) returns null for an unknown number, while CategoryType.parse
        // and ProductCategory.parse fall back to CONTENTS and PHONE for 99.
        assertEquals(ContentType.HTML, ContentType.valueOf(1));
        assertNull(ContentType.valueOf(9));
        assertEquals(CategoryType.CONTENTS, CategoryType.parse(99));
        assertEquals(ProductCategory.PHONE, ProductCategory.parse(99));
        assertNull(TargetType.getByName("post"));
    }
}
