/*
 * Describes which devices a survey is aimed at, using lists of models, OS values, GUIDs and IMEIs
 * plus one OS beta value and its beta project. The lists are stored and returned as given, with
 * null meaning unset, and nothing here checks or merges them.
 */
package com.teldato.v2.base.web.survey.dto;

import java.io.Serializable;
import java.util.List;

public class SurveyTargetAdminDTO implements Serializable {
    /**
     * Java serialization compares this id, so keep it while stored or sent forms must still read
     * back.
     */
    private static final long serialVersionUID = -7077100711034914632L;

    private List<String> targetModel;
    private List<String> targetOS;
    private List<String> targetGUID;
    private List<String> targetIMEI;
    /**
     * A single string, unlike the list-valued targets above, and its beta project detail sits in
     * the next field.
     */
    private String targetOSBeta;
    private SurveyBetaProjectAdminDTO targetOSBetaProject;

    public List<String> getTargetModel() {
        return targetModel;
    }

    public void setTargetModel(List<String> targetModel) {
        this.targetModel = targetModel;
    }

    public List<String> getTargetOS() {
        return targetOS;
    }

    public void setTargetOS(List<String> targetOS) {
        this.targetOS = targetOS;
    }

    public List<String> getTargetGUID() {
        return targetGUID;
    }

    public void setTargetGUID(List<String> targetGUID) {
        this.targetGUID = targetGUID;
    }

    public List<String> getTargetIMEI() {
        return targetIMEI;
    }

    public void setTargetIMEI(List<String> targetIMEI) {
        this.targetIMEI = targetIMEI;
    }

    public String getTargetOSBeta() {
        return targetOSBeta;
    }

    public void setTargetOSBeta(String targetOSBeta) {
        this.targetOSBeta = targetOSBeta;
    }

    public SurveyBetaProjectAdminDTO getTargetOSBetaProject() {
        return targetOSBetaProject;
    }

    public void setTargetOSBetaProject(SurveyBetaProjectAdminDTO targetOSBetaProject) {
        this.targetOSBetaProject = targetOSBetaProject;
    }
}
