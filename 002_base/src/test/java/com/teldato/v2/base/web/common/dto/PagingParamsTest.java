/*
 * Checks that several PagingParams subclasses turn their fields into a request URI on a base
 * address, each with its own parameter names and order.
 */
package com.teldato.v2.base.web.common.dto;

import static org.junit.Assert.assertEquals;

import com.teldato.v2.base.web.banner.dto.BannerSettingsPagingParams;
import com.teldato.v2.base.web.category.dto.CategoryPagingParams;
import com.teldato.v2.base.web.feedback.dto.FeedbackBetaExcelParam;
import com.teldato.v2.base.web.feedback.v2_renewal.cs.FeedbackCsType;
import com.teldato.v2.base.web.feedback.v2_renewal.cs.batch.ticket.FeedbackCsTicketPagingParams;

import java.util.Arrays;

import org.junit.Test;

public class PagingParamsTest {

    private static final String BASE = "http://api.test/list";

    @Test
    public void subclassesBuildRequestUri() {
        // The constructor takes size before page, yet the URI writes p=2 before n=10; the space in
        // "a b" becomes %20.
        assertEquals(BASE + "?p=2&n=10&searchType=title&searchText=a%20b",
                new BannerSettingsPagingParams(10, 2, "title", "a b").getRequestURI(BASE).toString());

        // CategoryPagingParams names its parameters page and size, and a null search text is
        // written as the bare name searchText.
        assertEquals(BASE + "?page=1&size=20&langId=3&categoryType=6&productCat=0&searchText",
                new CategoryPagingParams(1, 20, 3L, 6, 0, null).getRequestURI(BASE).toString());

        FeedbackCsTicketPagingParams tickets = new FeedbackCsTicketPagingParams();
        tickets.setPage(4);
        tickets.setSize(50);
        tickets.setCsTypeList(Arrays.asList(FeedbackCsType.MUSE, FeedbackCsType.ERMS_KR));
        // The CS types are joined by commas in list order, each written as its enum name.
        assertEquals(BASE + "?page=4&size=50&csTypeList=MUSE,ERMS_KR", tickets.getRequestURI(BASE).toString());

        FeedbackBetaExcelParam excel = new FeedbackBetaExcelParam();
        excel.setSize(100);
        excel.setBetaProjectId(9);
        excel.setExportCategoryId(5L);
        // Unset fields appear as bare names, page defaults to 0 and fbIdSort to desc, and
        // exportCategoryId is sent under the name categoryId.
        assertEquals(BASE + "?page=0&size=100&betaProjectId=9&branchId&mainType&subType&fbIdSort=desc"
                + "&categoryId=5&startDateTime&endDateTime", excel.getRequestURI(BASE).toString());
    }
}
