/*
 * Carries the business partner number, written under the JSON key "Partner" inside the Input
 * wrapper the base class provides.
 */
package com.teldato.v2.external.myproduct.dto.businesspartner;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldato.v2.external.myproduct.dto.common.MyProductBaseInputDTO;

/**
 * Business partner payload, sent under Input.
 */
public class BusinessPartnerRequestDTO extends MyProductBaseInputDTO {

    /**
     * Jackson writes and reads this field under "Partner", not under the field name.
     */
    @JsonProperty("Partner")
    private String bpNumber;

    public String getBpNumber() {
        return bpNumber;
    }

    public void setBpNumber(String bpNumber) {
        this.bpNumber = bpNumber;
    }
}
