/*
 * Carries one community feedback submission: a guid, a typed category, the question, the device
 * and a PLM block, plus the beta project it belongs to. Bean validation cascades into type,
 * question and device through @Valid.
 */
package com.teldato.v2.base.web.feedback.dto;

import javax.validation.Valid;

public class CommunityFeedbackDTO {
    private String guid;
    @Valid
    private CommunityFeedbackTypeDTO type;
    @Valid
    private FeedbackQuestionDTO question;
    @Valid
    private FeedbackDeviceDTO device;
    private CommunityPLMDTO plm;
    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int betaProjectId;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public CommunityFeedbackTypeDTO getType() {
        return type;
    }

    public void setType(CommunityFeedbackTypeDTO type) {
        this.type = type;
    }

    public FeedbackQuestionDTO getQuestion() {
        return question;
    }

    public void setQuestion(FeedbackQuestionDTO question) {
        this.question = question;
    }

    public FeedbackDeviceDTO getDevice() {
        return device;
    }

    public void setDevice(FeedbackDeviceDTO device) {
        this.device = device;
    }

    public CommunityPLMDTO getPlm() {
        return plm;
    }

    public void setPlm(CommunityPLMDTO plm) {
        this.plm = plm;
    }

    public int getBetaProjectId() {
        return betaProjectId;
    }

    public void setBetaProjectId(int betaProjectId) {
        this.betaProjectId = betaProjectId;
    }
}
