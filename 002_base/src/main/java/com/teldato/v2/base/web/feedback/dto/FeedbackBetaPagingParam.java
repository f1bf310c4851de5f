package com.teldato.v2.base.web.feedback.dto;

import com.teldato.v2.base.web.common.dto.PagingParams;

/**
 * Paging filters of the beta feedback list; subclasses build the request URI.
 */
public abstract class FeedbackBetaPagingParam extends PagingParams {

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
}
