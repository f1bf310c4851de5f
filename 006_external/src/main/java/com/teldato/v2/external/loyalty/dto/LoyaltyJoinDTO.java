/*
 * Response of the loyalty join call, holding the common LoyaltyResultDTO and a
 * LoyaltyJoinDetailDTO. toString delegates to each part's own toString and prints null for a
 * missing part.
 */
package com.teldato.v2.external.loyalty.dto;

public class LoyaltyJoinDTO {

    private LoyaltyResultDTO result;
    private LoyaltyJoinDetailDTO detail;

    public LoyaltyResultDTO getResult() {
        return result;
    }

    public void setResult(LoyaltyResultDTO result) {
        this.result = result;
    }

    public LoyaltyJoinDetailDTO getDetail() {
        return detail;
    }

    public void setDetail(LoyaltyJoinDetailDTO detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "LoyaltyJoinDTO{" +
                "result=" + result +
                ", detail=" + detail +
                '}';
    }
}
