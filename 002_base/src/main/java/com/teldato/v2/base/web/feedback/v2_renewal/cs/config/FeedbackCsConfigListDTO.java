/*
 * Wraps a single list of FeedbackCsConfigDTO entries, stored by reference and null until set.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs.config;

import java.util.List;

public class FeedbackCsConfigListDTO {
    private List<FeedbackCsConfigDTO> configDTOList;

    public List<FeedbackCsConfigDTO> getConfigDTOList() {
        return configDTOList;
    }

    public void setConfigDTOList(List<FeedbackCsConfigDTO> configDTOList) {
        this.configDTOList = configDTOList;
    }
}
