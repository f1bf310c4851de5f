/*
 * Checks BranchUtil's country code mapping and CommonUtil's category conversion. GB and UK map to
 * each other, while KR passes through unchanged in both directions. The conversion copies name,
 * tint and icon as they are, maps categoryCode to type, and turns null input into an empty list.
 */
package com.teldato.v2.base.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldato.v2.base.web.category.dto.CategoryArticleDTO;
import com.teldato.v2.base.web.category.dto.CategoryDTO;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class LibraryHelpersTest {

    @Test
    public void countryCodesAndCategoryConversion() {
        assertEquals("UK", BranchUtil.convertMembersCountryCode("GB"));
        assertEquals("GB", BranchUtil.convertISO3166CountryCode("UK"));
        assertEquals("KR", BranchUtil.convertMembersCountryCode("KR"));
        assertEquals("KR", BranchUtil.convertISO3166CountryCode("KR"));

        CategoryDTO category = new CategoryDTO();
        category.setName("Tips");
        category.setTint("#FFFFFF");
        category.setIcon("tips.png");
        category.setCategoryCode("TIP");
        List<CategoryArticleDTO> converted = CommonUtil.convertToArticleCategoryDTO(Collections.singletonList(category));
        // One category in gives exactly one converted entry.
        assertEquals(1, converted.size());
        assertEquals("Tips", converted.get(0).getName());
        assertEquals("#FFFFFF", converted.get(0).getTint());
        assertEquals("tips.png", converted.get(0).getIcon());
        // categoryCode "TIP" comes out as the type.
        assertEquals("TIP", converted.get(0).getType());
        // A null list gives an empty list, not null.
        assertTrue(CommonUtil.convertToArticleCategoryDTO(null).isEmpty());
    }
}
