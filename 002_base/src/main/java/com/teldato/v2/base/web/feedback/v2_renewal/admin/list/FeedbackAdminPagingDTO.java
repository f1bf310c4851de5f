/*
 * Holds one row of the admin feedback listing as a mutable bean, where each private field has a
 * plain getter and setter with no validation, defaults or derived values. Instances are collected
 * into the feedbackList of FeedbackAdminPagingListDTO, which carries the paging totals and filter
 * lists alongside them.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.admin.list;

import java.util.Date;

public class FeedbackAdminPagingDTO {
    /**
     * Boxed Long, so it stays null until set, unlike the primitive deleted and fileCount fields,
     * which read false and 0 when never assigned.
     */
    private Long feedbackId;
    /**
     * Stored separately from feedbackId; nothing here checks that the two refer to the same
     * feedback.
     */
    private String feedbackHashId;
    private Long branchId;
    private String langCode;
    private String ticketId;
    private String trackingNo;
    private String mbrsId;
    private String saGuid;

    private String appName;
    private String title;
    private String question;

    /**
     * java.util.Date is mutable and the getter returns the stored reference itself, so a caller
     * that changes the returned Date changes this row too.
     */
    private Date createDate;

    /**
     * Nothing ties answerer to answerDate, so either may be set while the other is null.
     */
    private String answerer;
    private Date answerDate;

    private String plmCode;
    private String plmStatus;
    private String modelName;
    private String osVer;

    /**
     * Kept as a free String rather than an enum, so any value is accepted as given.
     */
    private String status;
    private boolean deleted;
    /**
     * Plain int that defaults to 0; no method here counts files or checks that the number is not
     * negative.
     */
    private int fileCount;

    public Long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackHashId() {
        return feedbackHashId;
    }

    public void setFeedbackHashId(String feedbackHashId) {
        this.feedbackHashId = feedbackHashId;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public String getMbrsId() {
        return mbrsId;
    }

    public void setMbrsId(String mbrsId) {
        this.mbrsId = mbrsId;
    }

    public String getSaGuid() {
        return saGuid;
    }

    public void setSaGuid(String saGuid) {
        this.saGuid = saGuid;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getAnswerer() {
        return answerer;
    }

    public void setAnswerer(String answerer) {
        this.answerer = answerer;
    }

    public Date getAnswerDate() {
        return answerDate;
    }

    public void setAnswerDate(Date answerDate) {
        this.answerDate = answerDate;
    }

    public String getPlmCode() {
        return plmCode;
    }

    public void setPlmCode(String plmCode) {
        this.plmCode = plmCode;
    }

    public String getPlmStatus() {
        return plmStatus;
    }

    public void setPlmStatus(String plmStatus) {
        this.plmStatus = plmStatus;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }
}
