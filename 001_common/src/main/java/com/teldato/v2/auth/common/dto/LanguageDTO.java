package com.teldato.v2.auth.common.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A language of a branch, read inside BranchDTO. Unknown JSON properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LanguageDTO implements Serializable {
    /**
     * A fixed serial version id keeps Java-serialized instances readable across compatible class
     * changes; change it only when the stored form must break.
     */
    private static final long serialVersionUID = -2751186407738851163L;

    private Long languageId;
    private String languageCode;
    private String countryCode;
    private boolean defaultLanguage;

    public Long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Long languageId) {
        this.languageId = languageId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(boolean defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }
}
