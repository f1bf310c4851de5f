/*
 * Carries one admin record about an account: the account and member ids and user name it concerns,
 * its gdprType, the admin user id and email, status, action and current-state strings, an
 * execution id, creation and modification times, an unfinished-job flag and a gatekeeperId. Every
 * value is a free string, boxed number, Date or boolean passed through accessors without checks.
 */
package com.teldato.v2.base.admin.user.dto;

import java.util.Date;

public class GdprAdminDTO {

    private String accountId;
    private String membersId;
    private String samsungAccount;
    private String userName;
    private String gdprType;
    private Long adminUserId;
    private String email;
    /**
     * status, action and currentState are three independent strings; no allowed values or
     * transitions are enforced here.
     */
    private String status;
    private String action;
    private String currentState;
    /**
     * Boxed, so it stays null until setExecutionId is called, unlike the primitive
     * hasUnfinishedJob.
     */
    private Long executionId;
    /**
     * Both Dates are kept by reference, so changing a Date object after setting it also changes
     * this record's value.
     */
    private Date createDate;
    private Date modifyDate;
    /**
     * Read through getHasUnfinishedJob and written through setUnfinishedJob; defaults to false.
     */
    private boolean hasUnfinishedJob;
    private String gatekeeperId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getMembersId() {
        return membersId;
    }

    public void setMembersId(String membersId) {
        this.membersId = membersId;
    }

    public String getGdprType() {
        return gdprType;
    }

    public void setGdprType(String gdprType) {
        this.gdprType = gdprType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Long getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(Long adminUserId) {
        this.adminUserId = adminUserId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public boolean getHasUnfinishedJob() {
        return hasUnfinishedJob;
    }

    public void setUnfinishedJob(boolean hasUnfinishedJob) {
        this.hasUnfinishedJob = hasUnfinishedJob;
    }

    public String getSamsungAccount() {
        return samsungAccount;
    }

    public void setSamsungAccount(String samsungAccount) {
        this.samsungAccount = samsungAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getExecutionId() {
        return executionId;
    }

    public void setExecutionId(Long executionId) {
        this.executionId = executionId;
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getGatekeeperId() {
        return gatekeeperId;
    }

    public void setGatekeeperId(String gatekeeperId) {
        this.gatekeeperId = gatekeeperId;
    }
}
