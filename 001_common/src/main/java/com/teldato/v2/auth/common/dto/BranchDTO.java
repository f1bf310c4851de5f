package com.teldato.v2.auth.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Set;

/**
 * Branch found for a csc and mcc. Read with a plain ObjectMapper and cached, so unknown JSON
 * properties are ignored and the class is Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BranchDTO implements Serializable {
    /**
     * A fixed serial version id keeps Java-serialized instances readable across compatible class
     * changes; change it only when the stored form must break.
     */
    private static final long serialVersionUID = 6120940375181539214L;

    private Long branchId;
    private String branchName;
    private String region;
    private String countryCode;
    /**
     * Further countries served by this branch besides countryCode.
     */
    private Set<String> branchCountryCodes;
    private Integer cscOrder;
    private boolean benefit;
    /**
     * JSON property "ssoLoginURL".
     */
    private String ssoLoginURL;
    private Set<LanguageDTO> languages;

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Set<String> getBranchCountryCodes() {
        return branchCountryCodes;
    }

    public void setBranchCountryCodes(Set<String> branchCountryCodes) {
        this.branchCountryCodes = branchCountryCodes;
    }

    public Integer getCscOrder() {
        return cscOrder;
    }

    public void setCscOrder(Integer cscOrder) {
        this.cscOrder = cscOrder;
    }

    public boolean isBenefit() {
        return benefit;
    }

    public void setBenefit(boolean benefit) {
        this.benefit = benefit;
    }

    public String getSsoLoginURL() {
        return ssoLoginURL;
    }

    public void setSsoLoginURL(String ssoLoginURL) {
        this.ssoLoginURL = ssoLoginURL;
    }

    public Set<LanguageDTO> getLanguages() {
        return languages;
    }

    public void setLanguages(Set<LanguageDTO> languages) {
        this.languages = languages;
    }
}
