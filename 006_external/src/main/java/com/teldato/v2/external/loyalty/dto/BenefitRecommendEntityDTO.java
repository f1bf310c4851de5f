/*
 * Wraps the recommendation response under a result key; unknown JSON keys are ignored instead of
 * failing deserialization.
 */
package com.teldato.v2.external.loyalty.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BenefitRecommendEntityDTO {

    private BenefitRecommendResultDTO result;

    public BenefitRecommendResultDTO getResult() {
        return result;
    }

    public void setResult(BenefitRecommendResultDTO result) {
        this.result = result;
    }
}
