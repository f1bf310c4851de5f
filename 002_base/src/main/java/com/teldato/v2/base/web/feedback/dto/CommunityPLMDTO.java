/*
 * Holds the title and problem text for a PLM entry sent with community feedback, with its type and
 * project id preset.
 */
package com.teldato.v2.base.web.feedback.dto;

import javax.validation.constraints.NotNull;

public class CommunityPLMDTO {

    /**
     * Starts as "ERROR" and keeps that value unless setType is called.
     */
    String type = "ERROR";

    /**
     * Checked only when a validator is run on this object; the plain setters accept null.
     */
    @NotNull
    String plmTitle;

    @NotNull
    String plmProblem;
    int projectId = 0;

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlmTitle() {
        return this.plmTitle;
    }

    public void setPlmTitle(String plmTitle) {
        this.plmTitle = plmTitle;
    }

    public String getPlmProblem() {
        return this.plmProblem;
    }

    public void setPlmProblem(String plmProblem) {
        this.plmProblem = plmProblem;
    }

    public int getProjectId() {
        return this.projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
