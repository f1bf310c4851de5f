/*
 * Assembles everything an administrator sees for one feedback. It holds ids that link the feedback
 * to a parent, a group, a community post and a beta project, along with its status and flags.
 * Nested DTOs carry the type, question, user, app, device, accessory, answers, management data,
 * PLM record and internal category. The class only stores and returns these parts; it computes
 * nothing and keeps no rule between them, so callers fill each part separately.
 */
package com.teldato.v2.base.web.feedback.dto;

import java.util.Date;
import java.util.List;

public class FeedbackAdminDTO {

    /** 관리자용피드백고유ID */
    private Long feedbackId;

    /** 부모자식관계 피드백ID */
    private Long parentId;

    /** 그룹번호 */
    private Long groupId;

    /** 게시글 ID */
    private Long communityId;

    /** Beta 프로젝트ID */
    private int betaProjectId;

    /** 피드백상태 */
    private int status;

    /** 등록일시 */
    private Date createDateTime;

    /** 삭제여부 */
    private boolean deleted;

    /** 피드백 고유 HASH ID */
    private String feedbackHashId;

    /** 관리자용피드백타입 */
    private FeedbackTypeDTO type;

    /** 관리자용피드백내용 */
    private FeedbackQuestionDTO question;

    /** 관리자용나의정보 */
    private FeedbackUserDTO user;

    /** 관리자용앱정보 */
    private FeedbackApplicationDTO application;

    /** 관리자용디바이스정보 */
    private FeedbackDeviceDTO device;

    /** 관리자용액세서리정보 */
    private FeedbackAccessoryDTO accessory;

    /** 관리자용답변목록 */
    private List<FeedbackAnswerDTO> answerList;

    /** 관리자용관리정보 */
    private FeedbackManagementDTO management;

    /** 관리자용플랫폼PLM */
    private FeedbackAdminPLMDTO plm;

    /** 관리자용내부관리분류 */
    private FeedbackInternalCategoryDTO internalCategory;

    /**
     * Long ids are boxed, so an id that was never set reads as null, while betaProjectId and
     * status are int and read as 0.
     */
    public Long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Long feedbackId) {
        this.feedbackId = feedbackId;
    }

    /**
     * parentId and groupId are separate values; nothing here keeps them consistent with
     * feedbackId.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public int getBetaProjectId() {
        return betaProjectId;
    }

    public void setBetaProjectId(int betaProjectId) {
        this.betaProjectId = betaProjectId;
    }

    /**
     * Status is a bare int with no range check, so any number is stored as given.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored Date instance itself, so a caller that mutates it changes this object's
     * value too.
     */
    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    /**
     * The is-prefix on a boolean getter makes the bean property name "deleted", matching the
     * field.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public FeedbackTypeDTO getType() {
        return type;
    }

    public void setType(FeedbackTypeDTO type) {
        this.type = type;
    }

    public FeedbackQuestionDTO getQuestion() {
        return question;
    }

    public void setQuestion(FeedbackQuestionDTO question) {
        this.question = question;
    }

    public FeedbackUserDTO getUser() {
        return user;
    }

    public void setUser(FeedbackUserDTO user) {
        this.user = user;
    }

    public FeedbackApplicationDTO getApplication() {
        return application;
    }

    public void setApplication(FeedbackApplicationDTO application) {
        this.application = application;
    }

    public FeedbackDeviceDTO getDevice() {
        return device;
    }

    public void setDevice(FeedbackDeviceDTO device) {
        this.device = device;
    }

    public FeedbackAccessoryDTO getAccessory() {
        return accessory;
    }

    public void setAccessory(FeedbackAccessoryDTO accessory) {
        this.accessory = accessory;
    }

    /**
     * Returns the list stored by setAnswerList, not a copy, and null if it was never set.
     */
    public List<FeedbackAnswerDTO> getAnswerList() {
        return answerList;
    }

    /**
     * Keeps the caller's list reference, so later additions by the caller show up here.
     */
    public void setAnswerList(List<FeedbackAnswerDTO> answerList) {
        this.answerList = answerList;
    }

    public FeedbackManagementDTO getManagement() {
        return management;
    }

    public void setManagement(FeedbackManagementDTO management) {
        this.management = management;
    }

    /**
     * Uses FeedbackAdminPLMDTO, the admin-side PLM record, not the CommunityPLMDTO that community
     * submissions carry.
     */
    public FeedbackAdminPLMDTO getPlm() {
        return plm;
    }

    public void setPlm(FeedbackAdminPLMDTO plm) {
        this.plm = plm;
    }

    public FeedbackInternalCategoryDTO getInternalCategory() {
        return internalCategory;
    }

    public void setInternalCategory(FeedbackInternalCategoryDTO internalCategory) {
        this.internalCategory = internalCategory;
    }

    /**
     * The feedbackHashId accessors sit at the end although the field is declared after deleted;
     * their position has no effect on behavior.
     */
    public String getFeedbackHashId() {
        return feedbackHashId;
    }

    public void setFeedbackHashId(String feedbackHashId) {
        this.feedbackHashId = feedbackHashId;
    }
}
