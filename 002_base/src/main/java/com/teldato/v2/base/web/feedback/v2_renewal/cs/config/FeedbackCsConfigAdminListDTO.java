/*
 * Wraps a single list of FeedbackCsConfigAdminDTO entries, stored by reference and null until set.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs.config;

import java.util.List;

public class FeedbackCsConfigAdminListDTO {
    private List<FeedbackCsConfigAdminDTO> configList;

    public List<FeedbackCsConfigAdminDTO> getConfigList() {
        return configList;
    }

    public void setConfigList(List<FeedbackCsConfigAdminDTO> configList) {
        this.configList = configList;
    }
}
