/*
 * Returns one page of admin beta feedback results together with lists of branches, applications
 * and categories. The class only holds values; it checks nothing between them.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.List;

public class FeedbackBetaPagingAdminDTO {
    /**
     * totalCount is a long and totalPage an int, and both are set independently, so nothing here
     * derives the page count from the row count. For example, 45 rows at 20 per page would need
     * totalPage set to 3 from outside.
     */
    private long totalCount;
    private int totalPage;
    /**
     * Each list is null until its setter is called, and it is returned as the same reference.
     */
    private List<FeedbackBetaAdminDTO> feedbackList;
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

    public List<FeedbackBetaAdminDTO> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<FeedbackBetaAdminDTO> feedbackList) {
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
