/*
 * Response of the device confirmation call, split into a common LoyaltyResultDTO and a detail that
 * holds the confirmation flag. Unknown JSON keys are ignored, and toString prints both parts
 * through their own toString.
 */
package com.teldato.v2.external.loyalty.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyConfirmDeviceDTO implements Serializable {
    private static final long serialVersionUID = 8661916343283900180L;

    private LoyaltyResultDTO result;
    /**
     * Null when the response has no detail key, so code reading getDetail().isBooleanCode() must
     * check it first.
     */
    private LoyaltyConfirmDeviceDetailDTO detail;

    public LoyaltyResultDTO getResult() {
        return result;
    }

    public void setResult(LoyaltyResultDTO result) {
        this.result = result;
    }

    public LoyaltyConfirmDeviceDetailDTO getDetail() {
        return detail;
    }

    public void setDetail(LoyaltyConfirmDeviceDetailDTO detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "LoyaltyConfirmDeviceDTO{" +
                "result=" + result +
                ", detail=" + detail +
                '}';
    }
}
