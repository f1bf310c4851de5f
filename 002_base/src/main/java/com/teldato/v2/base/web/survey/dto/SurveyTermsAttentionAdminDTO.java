/*
 * Groups the terms section and the attention section of a survey for the admin side. The terms
 * part has a section title, a list of SurveyTermsAdminDTO entries and a check-all switch with its
 * own text. The attention part has a title and a description, and a last flag marks privacy
 * collection. Each value is stored as set, and no link between the flags and the list is enforced
 * here.
 */
package com.teldato.v2.base.web.survey.dto;

import java.io.Serializable;
import java.util.List;

public class SurveyTermsAttentionAdminDTO implements Serializable {
    private static final long serialVersionUID = -2972195028107114582L;

    private String termsTitle;
    private List<SurveyTermsAdminDTO> termsList;
    /**
     * This and privacyCollection are primitive booleans, so an unset check-all or privacy flag
     * reads as false.
     */
    private boolean termsCheckAll;
    private String termsCheckAllDescription;
    private String attentionTitle;
    private String attentionDescription;
    private boolean privacyCollection;

    public String getTermsTitle() {
        return termsTitle;
    }

    public void setTermsTitle(String termsTitle) {
        this.termsTitle = termsTitle;
    }

    public List<SurveyTermsAdminDTO> getTermsList() {
        return termsList;
    }

    public void setTermsList(List<SurveyTermsAdminDTO> termsList) {
        this.termsList = termsList;
    }

    public boolean isTermsCheckAll() {
        return termsCheckAll;
    }

    public void setTermsCheckAll(boolean termsCheckAll) {
        this.termsCheckAll = termsCheckAll;
    }

    public String getTermsCheckAllDescription() {
        return termsCheckAllDescription;
    }

    public void setTermsCheckAllDescription(String termsCheckAllDescription) {
        this.termsCheckAllDescription = termsCheckAllDescription;
    }

    public String getAttentionTitle() {
        return attentionTitle;
    }

    public void setAttentionTitle(String attentionTitle) {
        this.attentionTitle = attentionTitle;
    }

    public String getAttentionDescription() {
        return attentionDescription;
    }

    public void setAttentionDescription(String attentionDescription) {
        this.attentionDescription = attentionDescription;
    }

    public boolean isPrivacyCollection() {
        return privacyCollection;
    }

    public void setPrivacyCollection(boolean privacyCollection) {
        this.privacyCollection = privacyCollection;
    }
}
