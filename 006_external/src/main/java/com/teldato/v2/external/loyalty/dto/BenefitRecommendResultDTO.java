/*
 * Result body of a recommendation: a count and the campaign item list, ignoring unknown JSON keys.
 */
package com.teldato.v2.external.loyalty.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BenefitRecommendResultDTO {

    /**
     * The count is kept as sent and is never checked against the list size.
     */
    private Integer count;

    private List<BenefitRecommendItemDTO> campaigns;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<BenefitRecommendItemDTO> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<BenefitRecommendItemDTO> campaigns) {
        this.campaigns = campaigns;
    }
}
