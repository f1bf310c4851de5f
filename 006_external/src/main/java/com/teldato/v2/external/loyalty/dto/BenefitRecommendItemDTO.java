/*
 * Maps one recommended campaign from the snake_case JSON keys campaign_id and is_group, ignoring
 * any other keys.
 */
package com.teldato.v2.external.loyalty.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BenefitRecommendItemDTO {

    @JsonProperty("campaign_id")
    private String campaignId;

    @JsonProperty("is_group")
    private Boolean isGroup;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Carries the same key as the field so Jackson merges the getter into is_group instead of also
     * writing a separate group key.
     */
    @JsonProperty("is_group")
    public Boolean getGroup() {
        return isGroup;
    }

    public void setGroup(Boolean group) {
        isGroup = group;
    }
}
