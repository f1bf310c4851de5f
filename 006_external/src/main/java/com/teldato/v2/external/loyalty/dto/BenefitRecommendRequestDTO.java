/*
 * Holds a list of campaign items for a recommendation request, reusing the same item type that the
 * response returns.
 */
package com.teldato.v2.external.loyalty.dto;

import java.util.List;

public class BenefitRecommendRequestDTO {

    private List<BenefitRecommendItemDTO> campaigns;

    public List<BenefitRecommendItemDTO> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<BenefitRecommendItemDTO> campaigns) {
        this.campaigns = campaigns;
    }
}
