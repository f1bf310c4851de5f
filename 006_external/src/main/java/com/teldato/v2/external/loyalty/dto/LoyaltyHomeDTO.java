/*
 * Pairs the common loyalty result with the home screen detail. It has no JsonIgnoreProperties
 * annotation and is not Serializable, so handling of unknown keys is left to the mapper's own
 * settings.
 */
package com.teldato.v2.external.loyalty.dto;

public class LoyaltyHomeDTO {

    private LoyaltyHomeDetailDTO detail;
    private LoyaltyResultDTO result;

    public LoyaltyHomeDetailDTO getDetail() {
        return detail;
    }

    public void setDetail(LoyaltyHomeDetailDTO detail) {
        this.detail = detail;
    }

    public LoyaltyResultDTO getResult() {
        return result;
    }

    public void setResult(LoyaltyResultDTO result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "LoyaltyHomeDTO{" +
                "detail=" + detail +
                ", result=" + result +
                '}';
    }
}
