package com.teldato.v2.base.web.feedback.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

import java.net.URI;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * Paging filters of the beta feedback list. Every field, set or not, becomes a query parameter.
 */
public class FeedbackBetaPagingParam extends PagingParams {

    private String mainType;
    private String subType;
    /**
     * Sent as 0 when never set.
     */
    private int betaProjectId;
    private Long branchId;
    /**
     * Sent as desc unless a caller overwrites it.
     */
    private String fbIdSort = "desc";

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getBetaProjectId() {
        return betaProjectId;
    }

    public void setBetaProjectId(int betaProjectId) {
        this.betaProjectId = betaProjectId;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public String getFbIdSort() {
        return fbIdSort;
    }

    public void setFbIdSort(String fbIdSort) {
        this.fbIdSort = fbIdSort;
    }

    /**
     * fromHttpUrl accepts only an http or https URL. Page and size go out as "page" and "size", as
     * in FeedbackBetaExcelParam.
     */
    @Override
    public URI getRequestURI(String baseUri) {
        return UriComponentsBuilder.fromHttpUrl(baseUri)
                .queryParam("page", page)
                .queryParam("size", size)
                .queryParam("betaProjectId", betaProjectId)
                .queryParam("branchId", branchId)
                .queryParam("mainType", mainType)
                .queryParam("subType", subType)
                .queryParam("fbIdSort", fbIdSort)
                .build()
                .encode().toUri();
    }
}
