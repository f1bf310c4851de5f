/*
 * Pairs a beta project's id and name with a branch id in a serializable holder with plain
 * accessors.
 */
package com.teldato.v2.base.web.survey.dto;

import java.io.Serializable;

public class SurveyBetaProjectAdminDTO implements Serializable {
    /**
     * Declared explicitly so the serial form's version does not depend on a default computed from
     * the members, which would shift whenever a field is added or removed.
     */
    private static final long serialVersionUID = 1L;

    private Long branchId;

    private Long betaProjectId;

    private String betaProjectName;

    public Long getBranchId() {
        return this.branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public Long getBetaProjectId() {
        return this.betaProjectId;
    }

    public void setBetaProjectId(Long betaProjectId) {
        this.betaProjectId = betaProjectId;
    }

    public String getBetaProjectName() {
        return this.betaProjectName;
    }

    public void setBetaProjectName(String betaProjectName) {
        this.betaProjectName = betaProjectName;
    }

}
