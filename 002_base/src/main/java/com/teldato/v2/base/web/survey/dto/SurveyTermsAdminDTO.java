/*
 * Holds one term shown in a survey's terms section: its id, display order, title, description and
 * whether agreeing to it is required.
 */
package com.teldato.v2.base.web.survey.dto;

import java.io.Serializable;

public class SurveyTermsAdminDTO implements Serializable {
    private static final long serialVersionUID = -3697532288748134686L;

    private Long termsId;
    /**
     * An Integer, so an unset order stays null rather than 0, and callers that sort by it must
     * allow for null.
     */
    private Integer termsOrder;
    private String termsTitle;
    private String termsDescription;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean mandatory;

    public Long getTermsId() {
        return termsId;
    }

    public void setTermsId(Long termsId) {
        this.termsId = termsId;
    }

    public Integer getTermsOrder() {
        return termsOrder;
    }

    public void setTermsOrder(Integer termsOrder) {
        this.termsOrder = termsOrder;
    }

    public String getTermsTitle() {
        return termsTitle;
    }

    public void setTermsTitle(String termsTitle) {
        this.termsTitle = termsTitle;
    }

    public String getTermsDescription() {
        return termsDescription;
    }

    public void setTermsDescription(String termsDescription) {
        this.termsDescription = termsDescription;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
}
