/*
 * Extends the beta paging filter with an export category and a start and end time, and turns the
 * full filter into a request URI for an export call.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

public class FeedbackBetaExcelParam extends FeedbackBetaPagingParam {

    /** 내보낼 카테고리 ID */
    private Long exportCategoryId;
    private String startDateTime;
    private String endDateTime;

    public Long getExportCategoryId() {
        return exportCategoryId;
    }

    public void setExportCategoryId(Long exportCategoryId) {
        this.exportCategoryId = exportCategoryId;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    /**
     * Builds the URI from baseUri, which must be an http or https URL or fromHttpUrl throws. page
     * and size are read straight from the parent's fields and the rest through getters.
     * exportCategoryId is sent under the name categoryId, and encode() percent-encodes the values,
     * so a space becomes %20.
     */
    @Override
    public URI getRequestURI(String baseUri){
        return UriComponentsBuilder.fromHttpUrl(baseUri)
                .queryParam("page", page)
                .queryParam("size", size)
                .queryParam("betaProjectId", getBetaProjectId())
                .queryParam("branchId", getBranchId())
                .queryParam("mainType", getMainType())
                .queryParam("subType", getSubType())
                .queryParam("fbIdSort", getFbIdSort())
                .queryParam("categoryId", exportCategoryId)
                .queryParam("startDateTime", startDateTime)
                .queryParam("endDateTime", endDateTime)
                .build()
                .encode().toUri();
    }
}
