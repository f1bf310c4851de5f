/*
 * Holds the single boolean flag of a device confirmation response and ignores unknown JSON keys.
 */
package com.teldato.v2.external.loyalty.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyConfirmDeviceDetailDTO implements Serializable {

    private static final long serialVersionUID = -5469618121795659491L;

    /**
     * A primitive, so a response without the booleanCode key leaves it false, the same as an
     * explicit false.
     */
    private boolean booleanCode;

    public boolean isBooleanCode() {
        return booleanCode;
    }

    public void setBooleanCode(boolean booleanCode) {
        this.booleanCode = booleanCode;
    }

    @Override
    public String toString() {
        return "LoyaltyConfirmDeviceDetailDTO{" +
                "booleanCode=" + booleanCode +
                '}';
    }
}
