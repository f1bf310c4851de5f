/*
 * Checks that BannerPagingParamsBuilder and CategoryDTOBuilder build objects from the values set
 * on them, and that but() returns a copy of the builder whose later changes do not reach the
 * original.
 */
package com.teldato.v2.base.web.banner.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.teldato.v2.base.web.banner.enumeration.BannerSearchType;
import com.teldato.v2.base.web.banner.enumeration.BannerStatus;
import com.teldato.v2.base.web.banner.enumeration.BannerSubscriber;
import com.teldato.v2.base.web.banner.enumeration.BannerType;
import com.teldato.v2.base.web.category.dto.CategoryDTO;
import com.teldato.v2.base.web.category.dto.builder.CategoryDTOBuilder;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BuildersTest {

    @Test
    public void buildWhatWasSetAndButCopies() {
        BannerPagingParamsBuilder banner = BannerPagingParamsBuilder.aBannerPagingParams()
                .withBranch(7).withPage(2).withSize(10).withBannerType(BannerType.FOR_YOU)
                .withStatus(BannerStatus.READY).withSubscriber(BannerSubscriber.TEST_USER)
                .withSearchType(BannerSearchType.ID).withSearchText("x y");
        // The page change is made on the copy only, so the original still builds page 2, as the
        // last banner assertion shows.
        BannerPagingParams other = banner.but().withPage(3).build();
        // Parameters come out in a fixed order. The unset language and contentType appear as bare
        // names with no "=". The enums are written by their codes: FOR_YOU as 1, READY as ready,
        // TEST_USER as testUser and ID as id. The space in "x y" becomes %20.
        assertEquals("http://api.test/banners?p=2&n=10&branch=7&language&type=1&status=ready&contentType"
                + "&subscriber=testUser&searchType=id&searchText=x%20y",
                banner.build().getRequestURI("http://api.test/banners").toString());
        assertEquals(3, other.getPage());
        assertEquals(10, other.getSize());
        assertEquals(7, other.getBranch());
        assertEquals(2, banner.build().getPage());

        List<String> logTypes = Arrays.asList("MAIN");
        CategoryDTOBuilder category = CategoryDTOBuilder.aCategoryDTO().withCategoryId(9L).withName("Network")
                .withCategoryCode("NET").withTint("#fff").withLogTypes(logTypes);
        // The copy keeps the id, code, tint and log types of the original builder and differs only
        // in its name.
        CategoryDTO copy = category.but().withName("Battery").build();
        assertEquals("Network", category.build().getName());
        assertEquals("Battery", copy.getName());
        assertEquals(Long.valueOf(9L), copy.getCategoryId());
        assertEquals("NET", copy.getCategoryCode());
        assertEquals("#fff", copy.getTint());
        // The built copy holds the very list instance passed in, not a copy of it.
        assertSame(logTypes, copy.getLogTypes());
    }
}
