/*
 * Bundles one page of admin feedback rows with the paging totals and the branch, application and
 * category lists that go with it. Every field is set by the caller through its setter, and no
 * method derives one field from another.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.admin.list;

import com.teldato.v2.base.web.feedback.dto.FeedbackApplicationDTO;
import com.teldato.v2.base.web.feedback.dto.FeedbackBranchDTO;
import com.teldato.v2.base.web.feedback.dto.FeedbackCategoryDTO;

import java.util.List;

public class FeedbackAdminPagingListDTO {
    /**
     * A long total beside an int page count; nothing keeps totalPage consistent with totalCount,
     * so the caller must set both.
     */
    private long totalCount;
    private int totalPage;

    /**
     * List references are stored as passed, not copied, and read null if their setter was never
     * called.
     */
    private List<FeedbackAdminPagingDTO> feedbackList;

    private List<FeedbackBranchDTO> branchList;
    private List<FeedbackApplicationDTO> appList;
    private List<FeedbackCategoryDTO> categoryList;

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<FeedbackAdminPagingDTO> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<FeedbackAdminPagingDTO> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public List<FeedbackBranchDTO> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<FeedbackBranchDTO> branchList) {
        this.branchList = branchList;
    }

    public List<FeedbackApplicationDTO> getAppList() {
        return appList;
    }

    public void setAppList(List<FeedbackApplicationDTO> appList) {
        this.appList = appList;
    }

    public List<FeedbackCategoryDTO> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<FeedbackCategoryDTO> categoryList) {
        this.categoryList = categoryList;
    }
}
