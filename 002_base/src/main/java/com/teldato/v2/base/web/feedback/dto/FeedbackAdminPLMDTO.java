/*
 * Holds one PLM record attached to a feedback, as shown to administrators. It records whether the
 * PLM is registered, the owning feedback id, the title and problem text, and the assignee name. It
 * also keeps the creation time, PLM code, status, link, resolution, extra files text, the assigned
 * TG, block and feature, and the creator type. Only plain accessors and a toString are defined,
 * and no field is validated or derived from another.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.Date;

public class FeedbackAdminPLMDTO{

    /** 등록여부  */
    private boolean registered;

    /** 피드백 고유번호  */
    private Long feedbackId;

    /** 앱명  */
    private String appName;

    /** PLM제목  */
    private String plmTitle;

    /** 문제내용 */
    private String plmProblem;

    /** PLM 담당자  */
    private String adminUserName;

    /** PLM 등록일시  */
    private Date createDateTime;

    /** PLM 고유번호 */
    private String plmCode;

    /** PLM 상태 */
    private int plmStatus;

    /** PLM URL */
    private String plmURL;

    /** PLM 답변 */
    private String plmResolution;

    /** PLM 추가 파일들  */
    private String newPlmFiles;

    /**
     * 담당 TG
     */
    private String assignedTg;

    /**
     * 담당 블록
     */
    private String assignedBlock;

    /**
     * 담당 기능
     */
    private String assignedFeature;

    /**
     * 생성한 사용자의 타입
     */
    private int creatorType;

    /**
     * registered is a primitive boolean, so a record that was never marked reads as false.
     */
    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /**
     * Boxed Long, so an unlinked record returns null here rather than 0.
     */
    public Long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPlmTitle() {
        return plmTitle;
    }

    public void setPlmTitle(String plmTitle) {
        this.plmTitle = plmTitle;
    }

    public String getPlmProblem() {
        return plmProblem;
    }

    public void setPlmProblem(String plmProblem) {
        this.plmProblem = plmProblem;
    }

    public String getAdminUserName() {
        return adminUserName;
    }

    public void setAdminUserName(String adminUserName) {
        this.adminUserName = adminUserName;
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getPlmCode() {
        return plmCode;
    }

    public void setPlmCode(String plmCode) {
        this.plmCode = plmCode;
    }

    /**
     * plmStatus and creatorType are ints with no range check and default to 0.
     */
    public int getPlmStatus() {
        return plmStatus;
    }

    public void setPlmStatus(int plmStatus) {
        this.plmStatus = plmStatus;
    }

    public String getPlmURL() {
        return plmURL;
    }

    public void setPlmURL(String plmURL) {
        this.plmURL = plmURL;
    }

    public String getPlmResolution() {
        return plmResolution;
    }

    public void setPlmResolution(String plmResolution) {
        this.plmResolution = plmResolution;
    }

    /**
     * newPlmFiles holds all extra files as a single String; this class does not split or join it.
     */
    public void setNewPlmFiles(String newPlmFiles) {
        this.newPlmFiles = newPlmFiles;
    }

    public String getNewPlmFiles() {
        return newPlmFiles;
    }

    /**
     * assignedTg, assignedBlock and assignedFeature are free text with no link checked between
     * them.
     */
    public void setAssignedTg(String assignedTg) {
        this.assignedTg = assignedTg;
    }

    public String getAssignedTg() {
        return assignedTg;
    }

    public void setAssignedBlock(String assignedBlock) {
        this.assignedBlock = assignedBlock;
    }

    public String getAssignedBlock() {
        return assignedBlock;
    }

    public void setAssignedFeature(String assignedFeature) {
        this.assignedFeature = assignedFeature;
    }

    public String getAssignedFeature() {
        return assignedFeature;
    }

    public int getCreatorType() {
        return creatorType;
    }

    public void setCreatorType(int creatorType) {
        this.creatorType = creatorType;
    }

    /**
     * Prints each of the sixteen fields in declaration order.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not. A null appName
        // therefore prints as appName='null', while a null feedbackId prints as feedbackId=null. A
        // record with only registered set to true and plmStatus set to 2 starts
        // FeedbackAdminPLMDTO{registered=true, feedbackId=null, appName='null' and later contains
        // plmStatus=2. Long problem and resolution texts are printed in full.
        return "FeedbackAdminPLMDTO{" +
                "registered=" + registered +
                ", feedbackId=" + feedbackId +
                ", appName='" + appName + '\'' +
                ", plmTitle='" + plmTitle + '\'' +
                ", plmProblem='" + plmProblem + '\'' +
                ", adminUserName='" + adminUserName + '\'' +
                ", createDateTime=" + createDateTime +
                ", plmCode='" + plmCode + '\'' +
                ", plmStatus=" + plmStatus +
                ", plmURL='" + plmURL + '\'' +
                ", plmResolution='" + plmResolution + '\'' +
                ", newPlmFiles='" + newPlmFiles + '\'' +
                ", assignedTg='" + assignedTg + '\'' +
                ", assignedBlock='" + assignedBlock + '\'' +
                ", assignedFeature='" + assignedFeature + '\'' +
                ", creatorType=" + creatorType +
                '}';
    }
}
