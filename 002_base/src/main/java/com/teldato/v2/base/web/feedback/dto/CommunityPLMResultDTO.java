/*
 * Returns a community post id and a log-file flag as boxed values, so either one is null until its
 * setter is called.
 */
package com.teldato.v2.base.web.feedback.dto;

public class CommunityPLMResultDTO {
    Long communityId;
    Boolean logFile;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Boolean getLogFile() {
        return logFile;
    }

    public void setLogFile(Boolean logFile) {
        this.logFile = logFile;
    }
}
