/*
 * Wraps a single map from Long ids to String values, set and returned as the same Map reference.
 */
package com.teldato.v2.base.admin.branch.dto;

import java.util.Map;

public class LanguageAdminDTO {
    private Map<Long, String> languageMap;

    public LanguageAdminDTO() {
    }

    public Map<Long, String> getLanguageMap() {
        return languageMap;
    }

    public void setLanguageMap(Map<Long, String> languageMap) {
        this.languageMap = languageMap;
    }
}
